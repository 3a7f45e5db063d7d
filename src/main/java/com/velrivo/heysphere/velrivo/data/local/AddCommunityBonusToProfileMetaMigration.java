/*
 * Room migration that adds the integer community_bonus column to DbProfileMeta for the version
 * step given at construction.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddCommunityBonusToProfileMetaMigration extends Migration {
  AddCommunityBonusToProfileMetaMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // Rows stored before the upgrade read 0, because SQLite needs a default for this NOT NULL
    // column.
    db.execSQL("ALTER TABLE DbProfileMeta  ADD COLUMN community_bonus INTEGER NOT NULL DEFAULT 0");
  }
}
