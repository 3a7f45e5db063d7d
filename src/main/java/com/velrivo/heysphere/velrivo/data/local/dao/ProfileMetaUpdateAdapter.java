/*
 * Turns one ItemState into an UPDATE of the DbProfileMeta row whose id equals the state's id, used
 * by ProfileMetaDaoImpl.update inside its transaction. Positions 1 to 11 bind the SET columns in
 * the order of createQuery(), and position 12 binds the WHERE id.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class ProfileMetaUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<ItemState> {
   final ProfileMetaDaoImpl dao;

   ProfileMetaUpdateAdapter(ProfileMetaDaoImpl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public void bind(SupportSQLiteStatement statement, ItemState state) {
      // Setting id to its own value keeps the row's key unchanged.
      statement.bindLong(1, state.getId());
      byte subscribedFlag;
      if(state.isMuted()) {
         subscribedFlag = 1;
      } else {
         subscribedFlag = 0;
      }

      statement.bindLong(2, (long)subscribedFlag);
      statement.bindLong(3, state.getRetryCount());
      statement.bindLong(4, state.getPosition());
      // A null label is written as SQL NULL.
      if(state.getLabel() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, state.getLabel());
      }

      statement.bindLong(6, state.getPageIndex());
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
      // Value for the WHERE clause
      statement.bindLong(12, state.getId());
   }

   @Override
   public String createQuery() {
      // OR ABORT makes a constraint violation fail the statement with an exception and roll back
      // that statement's changes. When no row has the id, zero rows change and no error occurs.
      return "UPDATE OR ABORT `DbProfileMeta` SET `id` = ?,`is_subscribed` = ?,`balance_credit_minute` = ?,`balance_topup_minute` = ?,`referral_code` = ?,`passed_wait_list` = ?,`balance_expert` = ?,`community_bonus` = ?,`is_signed_up` = ?,`has_entered_bank_details` = ?,`is_patron` = ? WHERE `id` = ?";
   }
}
