/*
 * Turns one ItemState into the bound values of an INSERT OR REPLACE on DbProfileMeta, used by
 * ProfileMetaDaoImpl.insert inside its transaction.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes one ItemState as the single DbProfileMeta row; binding positions 1 to 11 must follow the
 * column order in createQuery().
 */
class ProfileMetaInsertionAdapter extends androidx.room.EntityInsertionAdapter<ItemState> {
   final ProfileMetaDaoImpl dao;

   ProfileMetaInsertionAdapter(ProfileMetaDaoImpl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public void bind(SupportSQLiteStatement statement, ItemState state) {
      // The state's id goes into the id column; states built by ProfileMetaMapper carry id 1.
      statement.bindLong(1, state.getId());
      byte subscribedFlag;
      if(state.isMuted()) {
         subscribedFlag = 1;
      } else {
         subscribedFlag = 0;
      }

      // Flags are stored as integers 1 and 0, which the readers turn back into booleans with a
      // non-zero test.
      statement.bindLong(2, (long)subscribedFlag);
      statement.bindLong(3, state.getRetryCount());
      statement.bindLong(4, state.getPosition());
      // A null label is bound as SQL NULL, since bindString does not accept null.
      if(state.getLabel() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, state.getLabel());
      }

      statement.bindLong(6, state.getPageIndex());
      // The float progress widens to a double here and is read back with getFloat.
      statement.bindDouble(7, state.getProgress());
      statement.bindLong(8, state.getScore());
      byte signedUpFlag;
      if(state.isPinned()) {
         signedUpFlag = 1;
      } else {
         signedUpFlag = 0;
      }

      statement.bindLong(9, (long)signedUpFlag);
      byte bankDetailsFlag;
      if(state.isArchived()) {
         bankDetailsFlag = 1;
      } else {
         bankDetailsFlag = 0;
      }

      statement.bindLong(10, (long)bankDetailsFlag);
      byte patronFlag;
      if(state.isHidden()) {
         patronFlag = 1;
      } else {
         patronFlag = 0;
      }

      statement.bindLong(11, (long)patronFlag);
   }

   @Override
   public String createQuery() {
      // OR REPLACE means a row that conflicts with this one on a unique or primary key is removed
      // and this one is written in its place, instead of the insert failing.
      return "INSERT OR REPLACE INTO `DbProfileMeta`(`id`,`is_subscribed`,`balance_credit_minute`,`balance_topup_minute`,`referral_code`,`passed_wait_list`,`balance_expert`,`community_bonus`,`is_signed_up`,`has_entered_bank_details`,`is_patron`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
