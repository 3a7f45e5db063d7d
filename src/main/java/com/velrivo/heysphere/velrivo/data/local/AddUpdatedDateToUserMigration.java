/*
 * Room migration that adds a required updated_date integer to DbUser, and every row stored before
 * the upgrade gets 0.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddUpdatedDateToUserMigration extends Migration {
  AddUpdatedDateToUserMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE DbUser  ADD COLUMN updated_date INTEGER NOT NULL DEFAULT 0");
  }
}
