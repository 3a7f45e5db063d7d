/*
 * Room migration that creates the DbBadge table keyed by badge_id, with description and image_id
 * optional and updated_date defaulting to 0.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class CreateBadgeTableMigration extends Migration {
  CreateBadgeTableMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // The primary key allows only one row per badge_id.
    db.execSQL("CREATE TABLE DbBadge (badge_id TEXT NOT NULL, name TEXT NOT NULL, description TEXT, value TEXT NOT NULL, image_id TEXT, updated_date INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(badge_id))");
  }
}
