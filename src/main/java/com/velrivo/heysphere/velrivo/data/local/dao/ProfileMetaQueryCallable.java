/*
 * Reads the DbProfileMeta row for the query it is given and maps it to an ItemState for the
 * Flowable from ProfileMetaDaoImpl.observeById. RxRoom calls call() at subscription and again
 * after each change to the table, so the same bound query runs many times. The cursor is closed
 * after each run, while the query stays alive for the next one. The column-to-setter pairing
 * mirrors findById and both adapters.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

class ProfileMetaQueryCallable implements Callable<ItemState> {
   /**
    * Kept for dao.database, which call() queries.
    */
   final ProfileMetaDaoImpl dao;
   /**
    * Pooled query with its id already bound at index 1; this object owns its release.
    */
   final androidx.room.RoomSQLiteQuery statement;

   ProfileMetaQueryCallable(ProfileMetaDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   // The query is released only once this callable is collected
   @Override
   protected void finalize() {
      this.statement.release();
   }

   @Override
   public ItemState call() throws Exception {
      // The final false asks DBUtil not to copy the cursor into memory, so it stays open until it
      // is closed below.
      Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false);

      ItemState result;
      try {
         // Column indexes are looked up by name on each run; getColumnIndexOrThrow throws if the
         // table lacks any of these columns.
         int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int subscribedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_subscribed");
         int creditMinuteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "balance_credit_minute");
         int topupMinuteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "balance_topup_minute");
         int referralCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "referral_code");
         int waitListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "passed_wait_list");
         int expertBalanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "balance_expert");
         int communityBonusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "community_bonus");
         int signedUpIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_signed_up");
         int bankDetailsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "has_entered_bank_details");
         int patronIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_patron");
         // Only the first row is used; with no matching row the result is null.
         if(cursor.moveToFirst()) {
            int id = cursor.getInt(idIndex);
            ItemState state = new ItemState(id);
            boolean subscribed;
            // Any non-zero stored value counts as true, so 1 from the adapters and any other
            // non-zero integer read the same.
            if(cursor.getInt(subscribedIndex) != 0) {
               subscribed = true;
            } else {
               subscribed = false;
            }

            state.setMuted(subscribed);
            state.setRetryCount(cursor.getInt(creditMinuteIndex));
            state.setPosition(cursor.getInt(topupMinuteIndex));
            state.setLabel(cursor.getString(referralCodeIndex));
            state.setPageIndex(cursor.getInt(waitListIndex));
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
         // Only the cursor is closed, because releasing the statement here would break the next
         // re-run.
         cursor.close();
      }

      return result;
   }
}
