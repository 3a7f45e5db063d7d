/*
 * Room migration that adds an is_patron integer column, defaulting to 0, to both DbProfileMeta and
 * DbUser in one version step.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddIsPatronMigration extends Migration {
  AddIsPatronMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE DbProfileMeta  ADD COLUMN is_patron INTEGER NOT NULL DEFAULT 0");
    // A second statement is needed because one ALTER TABLE changes only one table.
    db.execSQL("ALTER TABLE DbUser  ADD COLUMN is_patron INTEGER NOT NULL DEFAULT 0");
  }
}
