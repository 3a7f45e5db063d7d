/*
 * Room migration that adds trialable to DbTag; unlike most integer columns added here, existing
 * rows start at 1 rather than 0.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddTrialableToTagMigration extends Migration {
  AddTrialableToTagMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE DbTag ADD COLUMN trialable INTEGER NOT NULL DEFAULT 1");

  }
}
