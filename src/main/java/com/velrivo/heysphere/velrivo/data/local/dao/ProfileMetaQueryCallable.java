package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Loads one ItemState for the query it was given, so a reactive source can rerun it when
 * DbProfileMeta changes.
 */
class ProfileMetaQueryCallable implements Callable<ItemState> {
   final ProfileMetaDaoImpl dao;
   final androidx.room.v statement;

   ProfileMetaQueryCallable(ProfileMetaDaoImpl dao, androidx.room.v statement) {
      this.dao = dao;
      this.statement = statement;
   }

   // The query is released only once this callable is collected
   @Override
   protected void finalize() {
      this.statement.b();
   }

   @Override
   public ItemState call() throws Exception {
      // Each call opens a fresh cursor, so the callable can run many times over one statement.
      Cursor cursor = androidx.room.b.b_2.a(this.dao.database, this.statement, false);

      ItemState result;
      try {
         // Indices are looked up by column name, so this read does not depend on column order in
         // the table.
         int idIndex = androidx.room.b.a_2.a(cursor, "id");
         int subscribedIndex = androidx.room.b.a_2.a(cursor, "is_subscribed");
         int creditMinuteIndex = androidx.room.b.a_2.a(cursor, "balance_credit_minute");
         int topupMinuteIndex = androidx.room.b.a_2.a(cursor, "balance_topup_minute");
         int referralCodeIndex = androidx.room.b.a_2.a(cursor, "referral_code");
         int waitListIndex = androidx.room.b.a_2.a(cursor, "passed_wait_list");
         int expertBalanceIndex = androidx.room.b.a_2.a(cursor, "balance_expert");
         int communityBonusIndex = androidx.room.b.a_2.a(cursor, "community_bonus");
         int signedUpIndex = androidx.room.b.a_2.a(cursor, "is_signed_up");
         int bankDetailsIndex = androidx.room.b.a_2.a(cursor, "has_entered_bank_details");
         int patronIndex = androidx.room.b.a_2.a(cursor, "is_patron");
         // Only the first row is read; an empty result gives null, not an exception.
         if(cursor.moveToFirst()) {
            int id = cursor.getInt(idIndex);
            ItemState state = new ItemState(id);
            boolean subscribed;
            // Any nonzero stored value counts as true, not just 1.
            if(cursor.getInt(subscribedIndex) != 0) {
               subscribed = true;
            } else {
               subscribed = false;
            }

            state.setMuted(subscribed);
            state.setRetryCount(cursor.getInt(creditMinuteIndex));
            state.setPosition(cursor.getInt(topupMinuteIndex));
            // May be null, matching the null branch used when the row is written.
            state.setLabel(cursor.getString(referralCodeIndex));
            state.setPageIndex(cursor.getInt(waitListIndex));
            // balance_expert is read as a float, unlike the other numeric columns.
            state.setProgress(cursor.getFloat(expertBalanceIndex));
            state.setScore(cursor.getInt(communityBonusIndex));
            boolean signedUp;
            if(cursor.getInt(signedUpIndex) != 0) {
               signedUp = true;
            } else {
               signedUp = false;
            }

            state.setPinned(signedUp);
            boolean hasBankDetails;
            if(cursor.getInt(bankDetailsIndex) != 0) {
               hasBankDetails = true;
            } else {
               hasBankDetails = false;
            }

            state.setArchived(hasBankDetails);
            boolean patron;
            if(cursor.getInt(patronIndex) != 0) {
               patron = true;
            } else {
               patron = false;
            }

            state.setHidden(patron);
            result = state;
         } else {
            result = null;
         }
      } finally {
         // Closed in finally so the cursor is not left open when a read throws.
         cursor.close();
      }

      return result;
   }
}
