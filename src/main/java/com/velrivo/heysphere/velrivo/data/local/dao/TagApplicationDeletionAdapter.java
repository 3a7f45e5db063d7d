package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.RoomDatabase;

import b.q.a.f_2;

/**
 * Deletes by tag_id alone; created_at is never bound or compared.
 */
class TagApplicationDeletionAdapter extends androidx.room.b_2<TagApplication> {
   final TagApplicationDao dao;

   TagApplicationDeletionAdapter(TagApplicationDao dao, RoomDatabase database) {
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
   }

   @Override
   public String c() {
      return "DELETE FROM `DbTagApplication` WHERE `tag_id` = ?";
   }
}
