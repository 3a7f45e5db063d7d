/*
 * Reads and writes the DbProfileMeta table as ItemState values. Writes go through the two adapters
 * built in the constructor, each inside its own transaction. Reads either run the id query once on
 * the calling thread or wrap it in ProfileMetaQueryCallable so RxRoom re-runs it whenever the
 * table changes. Both read paths map the same eleven columns to the same ItemState setters, so a
 * column added to the table must be added to both readers and both adapters.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

public final class ProfileMetaDaoImpl implements ItemStateDao {
   /**
    * Package-visible so ProfileMetaQueryCallable can run its query against the same database.
    */
   final RoomDatabase database;
   private final androidx.room.EntityInsertionAdapter insertionAdapter;
   private final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;

   public ProfileMetaDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new ProfileMetaInsertionAdapter(this, database);
      this.updateAdapter = new ProfileMetaUpdateAdapter(this, database);
   }

   @Override
   public void insert(ItemState state) {
      // endTransaction() in finally runs even when the adapter or setTransactionSuccessful() throws, so this pairing must stay.
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(state);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void update(ItemState state) {
      this.database.beginTransaction();

      try {
         // handle() runs the UPDATE matched on the state's id. If no row has that id, nothing
         // changes and no exception is raised, so update() cannot create the row.
         this.updateAdapter.handle(state);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public io.reactivex.Flowable<ItemState> observeById(int id) {
      // The pooled query is not released here: the callable owns it and releases it only in
      // finalize(), because the Flowable re-runs it on every change.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM DbProfileMeta WHERE id = ?", 1);
      query.bindLong(1, id);
      // The Flowable re-runs the callable after any change to the DbProfileMeta table, not only
      // after changes to the row with this id.
      return androidx.room.RxRoom.createFlowable(this.database, new String[]{"DbProfileMeta"}, new ProfileMetaQueryCallable(this, query));
   }

   @Override
   public ItemState findById(int id) {
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM DbProfileMeta WHERE id = ?", 1);
      query.bindLong(1, id);
      Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

      ItemState result;
      try {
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
         // Only the first row is read. With no row the method returns null, so callers must check
         // for it. Any non-zero integer in a flag column reads as true.
         if(cursor.moveToFirst()) {
            int rowId = cursor.getInt(idIndex);
            ItemState state = new ItemState(rowId);
            // Column-to-setter pairs are as written, for example is_subscribed goes to setMuted
            // and balance_topup_minute to setPosition; the adapters bind them back in the same
            // pairing.
            state.setMuted(cursor.getInt(subscribedIndex) != 0);
            state.setRetryCount(cursor.getInt(creditMinuteIndex));
            state.setPosition(cursor.getInt(topupMinuteIndex));
            state.setLabel(cursor.getString(referralCodeIndex));
            state.setPageIndex(cursor.getInt(waitListIndex));
            state.setProgress(cursor.getFloat(expertBalanceIndex));
            state.setScore(cursor.getInt(communityBonusIndex));
            state.setPinned(cursor.getInt(signedUpIndex) != 0);
            state.setArchived(cursor.getInt(bankDetailsIndex) != 0);
            state.setHidden(cursor.getInt(patronIndex) != 0);
            result = state;
         } else {
            result = null;
         }
      } finally {
         cursor.close();
         // The pooled query is released here because, unlike in observeById, it runs only once.
         query.release();
      }

      return result;
   }
}
