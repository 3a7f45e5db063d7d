package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.RoomDatabase;

import b.q.a.f_2;

/**
 * Binds tag_id then created_at, in the column order given in c().
 */
class TagApplicationInsertionAdapter extends androidx.room.c_2<TagApplication> {
   final TagApplicationDao dao;

   TagApplicationInsertionAdapter(TagApplicationDao dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public void a(f_2 statement, TagApplication tagApplication) {
      if(tagApplication.getTagId() == null) {
         statement.a(1);
      } else {
         statement.a(1, tagApplication.getTagId());
      }

      statement.a(2, tagApplication.getCreatedAt());
   }

   @Override
   public String c() {
      // OR ABORT fails on a constraint conflict instead of replacing the existing row.
      return "INSERT OR ABORT INTO `DbTagApplication`(`tag_id`,`created_at`) VALUES (?,?)";
   }
}
