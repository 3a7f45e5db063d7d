/*
 * Room migration that adds balance_expert, a required real-valued column, to DbProfileMeta.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddBalanceExpertToProfileMetaMigration extends Migration {
  AddBalanceExpertToProfileMetaMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // SQLite only accepts an added NOT NULL column with a non-null default, so every existing row
    // starts at 0.
    db.execSQL("ALTER TABLE DbProfileMeta  ADD COLUMN balance_expert REAL NOT NULL DEFAULT 0");
  }
}
