/*
 * Room migration that adds the required integer is_signed_up column to DbProfileMeta, so every row
 * stored before the upgrade reads 0 afterwards.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddIsSignedUpToProfileMetaMigration extends Migration {
  AddIsSignedUpToProfileMetaMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE DbProfileMeta  ADD COLUMN is_signed_up INTEGER NOT NULL DEFAULT 0");
  }
}
