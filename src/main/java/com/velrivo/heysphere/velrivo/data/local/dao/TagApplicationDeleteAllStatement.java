/*
 * Holds a fixed DELETE of every DbTagApplication row as a shared statement, which Room compiles
 * once and reuses across calls.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.RoomDatabase;

class TagApplicationDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
   final TagApplicationDaoImpl dao;

   TagApplicationDeleteAllStatement(TagApplicationDaoImpl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public String createQuery() {
      return "DELETE FROM DbTagApplication";
   }
}
