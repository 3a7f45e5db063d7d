/*
 * Deletes DbTagApplication rows by tag_id, binding the record's tag id as the single parameter.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class TagApplicationDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<TagApplication> {
   final TagApplicationDaoImpl dao;

   TagApplicationDeletionAdapter(TagApplicationDaoImpl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public void bind(SupportSQLiteStatement statement, TagApplication tagApplication) {
      // A null tag id binds NULL, and since tag_id = NULL is never true in SQL, such a call
      // deletes nothing.
      if(tagApplication.getTagId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, tagApplication.getTagId());
      }
   }

   @Override
   public String createQuery() {
      return "DELETE FROM `DbTagApplication` WHERE `tag_id` = ?";
   }
}
