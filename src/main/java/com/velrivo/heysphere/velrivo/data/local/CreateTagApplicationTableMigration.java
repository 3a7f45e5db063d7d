/*
 * Room migration that creates DbTagApplication, keyed by tag_id so each tag has at most one row,
 * with created_at defaulting to 0.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class CreateTagApplicationTableMigration extends Migration {
  CreateTagApplicationTableMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE DbTagApplication (tag_id TEXT, created_at INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(tag_id))");

  }
}
