/*
 * Builds and binds Room's delete statement for badges, matching rows on badge_id only.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class BadgeDeletionAdapter extends EntityDeletionOrUpdateAdapter<BadgeEntity> {
  BadgeDeletionAdapter(BadgeDaoImpl badgeDao, RoomDatabase database) {
    super(database);
    this.badgeDao = badgeDao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `DbBadge` WHERE `badge_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BadgeEntity value) {
    // With a null badgeId the WHERE clause compares against NULL, which matches no row, so nothing
    // is deleted.
    if (value.badgeId == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.badgeId);
    }
  }

  final BadgeDaoImpl badgeDao;
}
