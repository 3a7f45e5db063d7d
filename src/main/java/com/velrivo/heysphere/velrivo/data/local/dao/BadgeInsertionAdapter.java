/*
 * Maps a BadgeEntity onto Room's insert statement for DbBadge, binding the timestamp first and
 * then the five text fields in column order. BadgeDaoImpl.insert runs it inside a transaction.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class BadgeInsertionAdapter extends EntityInsertionAdapter<BadgeEntity> {
  BadgeInsertionAdapter(BadgeDaoImpl badgeDao, RoomDatabase database) {
    super(database);
    this.badgeDao = badgeDao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE makes a re-insert with a clashing key overwrite the stored row instead of
    // failing.
    return "INSERT OR REPLACE INTO `DbBadge`(`updated_date`,`badge_id`,`name`,`description`,`value`,`image_id`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BadgeEntity value) {
    // Parameter indexes are 1-based and must follow the column list in the query; null strings
    // become SQL NULL.
    stmt.bindLong(1, value.getTimestamp());
    if (value.badgeId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.badgeId);
    }
    if (value.name == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.name);
    }
    if (value.description == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.description);
    }
    if (value.value == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.value);
    }
    if (value.imageId == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.imageId);
    }
  }

  final BadgeDaoImpl badgeDao;
}
