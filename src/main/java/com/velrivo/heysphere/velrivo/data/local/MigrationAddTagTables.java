/*
 * Room migration that gives seven tables an explicit schema, with NOT NULL primary keys, column
 * types and defaults, while keeping the rows of the listed columns. Any old column that a block
 * does not name is lost when its table is dropped.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class MigrationAddTagTables extends Migration {
    MigrationAddTagTables(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    // Each table is rebuilt through a temporary copy and then renamed back.
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite's ALTER TABLE cannot add a primary key, NOT NULL or a default to an existing
        // column, so the new definition has to be a new table.
        database.execSQL("CREATE TABLE IF NOT EXISTS DbGkGateTmp (name TEXT NOT NULL, value TEXT, PRIMARY KEY(name) )");
        // The copy must come before the DROP, or the rows are lost. An explicit NULL copied into a
        // NOT NULL column, such as a null name here, makes the INSERT and so the whole migration
        // fail, because defaults apply only to omitted columns.
        database.execSQL("INSERT INTO DbGkGateTmp (name,value) SELECT name,value FROM DbGkGate");
        database.execSQL("DROP TABLE DbGkGate");
        // The rename only works once the old table is gone, because the target name must be free.
        database.execSQL("ALTER TABLE DbGkGateTmp RENAME TO DbGkGate");

        database.execSQL("CREATE TABLE IF NOT EXISTS DbAttendantTmp (id TEXT NOT NULL, agent_id TEXT, conversation_id TEXT, PRIMARY KEY(id) )");
        database.execSQL("INSERT INTO DbAttendantTmp (id, agent_id, conversation_id) SELECT id, agent_id, conversation_id FROM DbAttendant");
        database.execSQL("DROP TABLE DbAttendant");
        database.execSQL("ALTER TABLE DbAttendantTmp RENAME TO DbAttendant");

        database.execSQL("CREATE TABLE IF NOT EXISTS DbProfileMetaTmp (id INTEGER NOT NULL, is_subscribed INTEGER NOT NULL DEFAULT 0, balance_credit_minute INTEGER NOT NULL DEFAULT 0, balance_topup_minute INTEGER NOT NULL DEFAULT 0, referral_code TEXT, passed_wait_list INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(id) )");
        // The SELECT names all six columns, so the old DbProfileMeta must already have each one,
        // or the migration fails.
        database.execSQL("INSERT INTO DbProfileMetaTmp (id,is_subscribed,balance_credit_minute,balance_topup_minute,referral_code,passed_wait_list) SELECT id,is_subscribed,balance_credit_minute,balance_topup_minute,referral_code,passed_wait_list FROM DbProfileMeta");
        database.execSQL("DROP TABLE DbProfileMeta");
        database.execSQL("ALTER TABLE DbProfileMetaTmp RENAME TO DbProfileMeta");

        // Defaults differ by column: version and trialable start at 1 and the others at 0. They
        // only affect later inserts that leave the column out.
        database.execSQL("CREATE TABLE IF NOT EXISTS DbTagTmp (tag_id TEXT NOT NULL, name TEXT, image_id TEXT, picker_color TEXT, parent_tag_id TEXT, child_tag_count INTEGER NOT NULL DEFAULT 0, importance INTEGER NOT NULL DEFAULT 0, last_sync_date INTEGER NOT NULL DEFAULT 0, beta INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL DEFAULT 1, visible INTEGER NOT NULL DEFAULT 0, trialable INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(tag_id) )");
        database.execSQL("INSERT INTO DbTagTmp (tag_id,name,image_id,picker_color,parent_tag_id,child_tag_count,importance,last_sync_date, beta,version,visible,trialable) SELECT tag_id,name,image_id,picker_color,parent_tag_id,child_tag_count,importance,last_sync_date,beta,version,visible,trialable FROM DbTag");
        database.execSQL("DROP TABLE DbTag");
        database.execSQL("ALTER TABLE DbTagTmp RENAME TO DbTag");

        // With tag_id as the primary key there can be one application row per tag, which fits
        // DatabaseHelper's lookup by tag id.
        database.execSQL("CREATE TABLE IF NOT EXISTS DbTagApplicationTmp (tag_id TEXT NOT NULL, created_at INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(tag_id) )");
        database.execSQL("INSERT INTO DbTagApplicationTmp (tag_id,created_at) SELECT tag_id,created_at FROM DbTagApplication");
        database.execSQL("DROP TABLE DbTagApplication");
        database.execSQL("ALTER TABLE DbTagApplicationTmp RENAME TO DbTagApplication");

        database.execSQL("CREATE TABLE IF NOT EXISTS DbUserTmp (person_id TEXT NOT NULL, agent_id TEXT, email TEXT, first_name TEXT, middle_name TEXT, last_name TEXT, about TEXT, occupation TEXT, location TEXT, bio TEXT, date_of_birth TEXT, imageId TEXT, color TEXT, expert_rating_average REAL NOT NULL DEFAULT 0, expert_rating_count INTEGER NOT NULL DEFAULT 0, client_rating_average REAL NOT NULL DEFAULT 0, client_rating_count INTEGER NOT NULL DEFAULT 0, updated_date INTEGER NOT NULL DEFAULT 0, favourited_count INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(person_id) )");
        // The copy names no favourited_id or agent_block_id; those columns are added later by the
        // 8→9 and 9→10 migrations.
        database.execSQL("INSERT INTO DbUserTmp (person_id,agent_id,email,first_name,middle_name,last_name,about,occupation,location,bio,date_of_birth,imageId,color,expert_rating_average,expert_rating_count,client_rating_average,client_rating_count,updated_date,favourited_count) SELECT person_id,agent_id,email,first_name,middle_name,last_name,about,occupation,location,bio,date_of_birth,imageId,color,expert_rating_average,expert_rating_count,client_rating_average,client_rating_count,updated_date,favourited_count FROM DbUser");
        database.execSQL("DROP TABLE DbUser");
        database.execSQL("ALTER TABLE DbUserTmp RENAME TO DbUser");

        // The temp table's name breaks the pattern of the others, but only the final name DbThread
        // remains after the rename.
        database.execSQL("CREATE TABLE IF NOT EXISTS DDbThreadTmp (thread_id TEXT NOT NULL, state INTEGER NOT NULL DEFAULT 0, expert_agent_id TEXT, query_id TEXT, PRIMARY KEY(thread_id) )");
        database.execSQL("INSERT INTO DDbThreadTmp (thread_id,state,expert_agent_id,query_id) SELECT thread_id,state,expert_agent_id,query_id FROM DbThread");
        database.execSQL("DROP TABLE DbThread");
        database.execSQL("ALTER TABLE DDbThreadTmp RENAME TO DbThread");
    }
}
