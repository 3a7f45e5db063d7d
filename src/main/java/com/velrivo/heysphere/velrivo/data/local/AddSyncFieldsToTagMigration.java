/*
 * Room migration that adds four required integer columns to DbTag in one version step, each filled
 * for existing rows by its default.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddSyncFieldsToTagMigration extends Migration {
  AddSyncFieldsToTagMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE DbTag  ADD COLUMN last_sync_date INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE DbTag  ADD COLUMN beta INTEGER NOT NULL DEFAULT 0");
    // Of the four columns, only version defaults to 1, so existing tags start at version 1 while
    // the others start at 0.
    db.execSQL("ALTER TABLE DbTag  ADD COLUMN version INTEGER NOT NULL DEFAULT 1");
    db.execSQL("ALTER TABLE DbTag  ADD COLUMN visible INTEGER NOT NULL DEFAULT 0");
  }
}
