/*
 * Reads every DbTagApplication row into a list of TagApplication for a Flowable. Each call opens
 * and closes its own cursor, while the statement itself stays open for further runs.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class TagApplicationListQueryCallable implements Callable<List<TagApplication>> {
   final TagApplicationDaoImpl dao;
   final androidx.room.RoomSQLiteQuery statement;

   TagApplicationListQueryCallable(TagApplicationDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   // The query is released only once this callable is collected
   @Override
   protected void finalize() {
      this.statement.release();
   }

   @Override
   public List<TagApplication> call() throws Exception {
      Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, false);

      List<TagApplication> result;
      try {
         int tagIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
         int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
         // The list is sized by the row count up front; with no rows the result is an empty list,
         // never null.
         List<TagApplication> tagApplications = new ArrayList<>(cursor.getCount());

         // Rows are added in cursor order, which the query decides.
         while(cursor.moveToNext()) {
            TagApplication tagApplication = new TagApplication();
            tagApplication.setTagId(cursor.getString(tagIdIndex));
            // created_at is read back as raw milliseconds through setCreatedAt, not through the
            // Date constructor.
            tagApplication.setCreatedAt(cursor.getLong(createdAtIndex));
            tagApplications.add(tagApplication);
         }

         result = tagApplications;
      } finally {
         cursor.close();
      }

      return result;
   }
}
