package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

/**
 * Reads and writes the profile metadata row, mapping its columns onto ItemState fields.
 */
public final class ProfileMetaDaoImpl implements ItemStateDao {
   final RoomDatabase database;
   private final androidx.room.c_2 insertionAdapter;
   private final androidx.room.b_2 updateAdapter;

   public ProfileMetaDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new ProfileMetaInsertionAdapter(this, database);
      this.updateAdapter = new ProfileMetaUpdateAdapter(this, database);
   }

   @Override
   public void update(ItemState state) {
      // d() in finally runs even when the adapter or k() throws, so this pairing must stay.
      this.database.b();

      try {
         // Uses the INSERT OR REPLACE adapter.
         this.insertionAdapter.a(state);
         this.database.k();
      } finally {
         this.database.d();
      }

   }

   @Override
   public void insert(ItemState state) {
      this.database.b();

      try {
         // Uses the UPDATE OR ABORT adapter.
         this.updateAdapter.a(state);
         this.database.k();
      } finally {
         this.database.d();
      }

   }

   @Override
   public io.reactivex.e_2<ItemState> observeById(int id) {
      // The query outlives this method: the callable keeps it, and it is handed back only when the
      // callable is collected.
      androidx.room.v query = androidx.room.v.a("SELECT * FROM DbProfileMeta WHERE id = ?", 1);
      query.a(1, id);
      // The table name list tells the stream which table changes should make it query again.
      return androidx.room.A.a(this.database, new String[]{"DbProfileMeta"}, new ProfileMetaQueryCallable(this, query));
   }

   @Override
   public ItemState findById(int id) {
      androidx.room.v query = androidx.room.v.a("SELECT * FROM DbProfileMeta WHERE id = ?", 1);
      query.a(1, id);
      // Unlike observeById, this runs once on the calling thread and gives back the query itself.
      Cursor cursor = androidx.room.b.b_2.a(this.database, query, false);

      ItemState result;
      try {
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
         // A missing id gives null rather than an empty ItemState.
         if(cursor.moveToFirst()) {
            int rowId = cursor.getInt(idIndex);
            ItemState state = new ItemState(rowId);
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
         // Handed back here in finally because no callable holds this query.
         query.b();
      }

      return result;
   }
}
