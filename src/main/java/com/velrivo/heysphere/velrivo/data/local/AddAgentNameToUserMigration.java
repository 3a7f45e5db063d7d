/*
 * Room schema migration that adds a nullable agent_name text column to DbUser, run when upgrading
 * between the versions passed in.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddAgentNameToUserMigration extends Migration {
  AddAgentNameToUserMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE DbUser ADD COLUMN agent_name TEXT");
  }
}
