package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.RoomDatabase;

/**
 * Takes no parameters and has no WHERE clause, so it removes every row.
 */
class TagApplicationDeleteAllStatement extends androidx.room.B {
   final TagApplicationDao dao;

   TagApplicationDeleteAllStatement(TagApplicationDao dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public String c() {
      return "DELETE FROM DbTagApplication";
   }
}
