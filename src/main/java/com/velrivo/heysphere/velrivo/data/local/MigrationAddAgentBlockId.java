/*
 * Room migration that adds a nullable agent_block_id text column to DbUser and then empties that
 * table.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class MigrationAddAgentBlockId extends Migration {
    MigrationAddAgentBlockId(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE DbUser ADD COLUMN agent_block_id TEXT");
        // All existing user rows are removed, not just extended, so the table is empty at the new
        // version.
        database.execSQL("DELETE from DbUser");
    }
}
