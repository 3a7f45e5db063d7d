/*
 * Room migration that adds a favourited_count integer to DbUser, with every existing row starting
 * at 0.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddFavouritedCountToUserMigration extends Migration {
  AddFavouritedCountToUserMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // SQLite refuses to add a NOT NULL column that lacks a non-null default.
    db.execSQL("ALTER TABLE DbUser  ADD COLUMN favourited_count INTEGER NOT NULL DEFAULT 0");
  }
}
