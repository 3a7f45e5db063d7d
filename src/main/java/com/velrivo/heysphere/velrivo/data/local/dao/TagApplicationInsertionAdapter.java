/*
 * Writes one TagApplication as a new DbTagApplication row.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds tag_id then created_at, in the column order given in createQuery().
 */
class TagApplicationInsertionAdapter extends androidx.room.EntityInsertionAdapter<TagApplication> {
   final TagApplicationDaoImpl dao;

   TagApplicationInsertionAdapter(TagApplicationDaoImpl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public void bind(SupportSQLiteStatement statement, TagApplication tagApplication) {
      // A null tag id is bound as SQL NULL rather than passed to bindString.
      if(tagApplication.getTagId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, tagApplication.getTagId());
      }

      statement.bindLong(2, tagApplication.getCreatedAt());
   }

   @Override
   public String createQuery() {
      // OR ABORT makes an insert that breaks a table constraint, such as a duplicate key if tag_id
      // is one, fail with an exception instead of replacing the row.
      return "INSERT OR ABORT INTO `DbTagApplication`(`tag_id`,`created_at`) VALUES (?,?)";
   }
}
