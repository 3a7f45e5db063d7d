/*
 * Defines, recreates and checks the SQLite schema of a Room database made of eight app tables plus
 * Room's own room_master_table. Room's open helper drives it: createAllTables() and
 * dropAllTables() build or remove the tables, onPreMigrate() and validateMigration() run around a
 * schema upgrade, and onCreate() and onOpen() pass lifecycle events on to the callbacks held by
 * the database object. That database reference is the only state, used for the callback list and
 * to attach the opened handle. validateMigration() reads each table back from disk, compares it
 * with an expected description and throws on the first table that differs.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.RoomDatabase;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open delegate for SphereDatabase_Impl. The schema exists three times: the CREATE statements
 * in createAllTables(), the DROP list in dropAllTables(), and the expected columns in validateMigration(). A table or column changed in one
 * place and not the others makes validateMigration() throw on open.
 */
class SphereDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The Room database object this delegate serves; onCreate() and onOpen() read its callback
     * list through it, and onOpen() attaches the opened handle to it.
     */
    final SphereDatabase_Impl database;

    /**
     * The version is handed to the base delegate unchanged; this class never reads it back.
     */
    SphereDatabaseOpenDelegate(final SphereDatabase_Impl database, final int version) {
        super(version);
        this.database = database;
    }

    // Creates every table and stores the schema identity hash.
    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a table already on disk
        // in an older shape is not altered here and only validateMigration() reports the
        // difference.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbGkGate` (`name` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`name`))");
        // 23 columns. Only person_id and the INTEGER and REAL columns are NOT NULL. The capacity
        // 23 in validateMigration() and its 23 put calls must match this list.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbUser` (`person_id` TEXT NOT NULL, `agent_id` TEXT, `email` TEXT, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `about` TEXT, `occupation` TEXT, `location` TEXT, `bio` TEXT, `date_of_birth` TEXT, `imageId` TEXT, `color` TEXT, `updated_date` INTEGER NOT NULL, `favourited_count` INTEGER NOT NULL, `favourited_id` TEXT, `agent_block_id` TEXT, `agent_name` TEXT, `is_patron` INTEGER NOT NULL, `expert_rating_average` REAL NOT NULL, `expert_rating_count` INTEGER NOT NULL, `client_rating_average` REAL NOT NULL, `client_rating_count` INTEGER NOT NULL, PRIMARY KEY(`person_id`))");
        // 11 columns with id as the INTEGER primary key; validateMigration() sizes its map for
        // DbProfileMeta at 11 to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbProfileMeta` (`id` INTEGER NOT NULL, `is_subscribed` INTEGER NOT NULL, `balance_credit_minute` INTEGER NOT NULL, `balance_topup_minute` INTEGER NOT NULL, `referral_code` TEXT, `passed_wait_list` INTEGER NOT NULL, `balance_expert` REAL NOT NULL, `community_bonus` INTEGER NOT NULL, `is_signed_up` INTEGER NOT NULL, `has_entered_bank_details` INTEGER NOT NULL, `is_patron` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Four columns; state is the only NOT NULL column besides the thread_id key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbThread` (`thread_id` TEXT NOT NULL, `state` INTEGER NOT NULL, `expert_agent_id` TEXT, `query_id` TEXT, PRIMARY KEY(`thread_id`))");
        // 12 columns, mirrored by the 12 put calls for DbTag in validateMigration().
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbTag` (`tag_id` TEXT NOT NULL, `name` TEXT, `image_id` TEXT, `picker_color` TEXT, `parent_tag_id` TEXT, `child_tag_count` INTEGER NOT NULL, `importance` INTEGER NOT NULL, `last_sync_date` INTEGER NOT NULL, `beta` INTEGER NOT NULL, `version` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `trialable` INTEGER NOT NULL, PRIMARY KEY(`tag_id`))");
        // Three TEXT columns, of which only the id key is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbAttendant` (`id` TEXT NOT NULL, `agent_id` TEXT, `conversation_id` TEXT, PRIMARY KEY(`id`))");
        // The primary key on tag_id allows one row per tag_id value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbTagApplication` (`tag_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`tag_id`))");
        // The primary key badge_id is the second column here rather than the first; name and value
        // are NOT NULL, unlike the other TEXT columns of this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbBadge` (`updated_date` INTEGER NOT NULL, `badge_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `value` TEXT NOT NULL, `image_id` TEXT, PRIMARY KEY(`badge_id`))");
        // No backticks around this name, unlike the app tables, and IF NOT EXISTS keeps an
        // existing master table and its row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps room_master_table at a single row, however often
        // this runs. Any edit to the CREATE statements above needs matching edits to this hash and
        // to validateMigration().
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"044b0af7f07483dd336018cd6cf8b216\")");
    }

    // Drops every table.
    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
        // IF EXISTS lets this run when some or all tables are missing. room_master_table is not
        // dropped; createAllTables() overwrites its row instead.
        db.execSQL("DROP TABLE IF EXISTS `DbGkGate`");
        // No table declares a foreign key, so the order of these drops does not matter.
        db.execSQL("DROP TABLE IF EXISTS `DbUser`");
        db.execSQL("DROP TABLE IF EXISTS `DbProfileMeta`");
        db.execSQL("DROP TABLE IF EXISTS `DbThread`");
        db.execSQL("DROP TABLE IF EXISTS `DbTag`");
        db.execSQL("DROP TABLE IF EXISTS `DbAttendant`");
        db.execSQL("DROP TABLE IF EXISTS `DbTagApplication`");
        db.execSQL("DROP TABLE IF EXISTS `DbBadge`");
    }

    // Notifies the registered callbacks that the database was created.
    @Override
    protected void onCreate(final SupportSQLiteDatabase db) {
        // callbacks() may return null, and then no callback is notified.
        if(database.callbacks() != null) {
            // The size is read once before the loop, so a callback added to the list while the
            // loop runs is not notified in this pass.
            for(int size = database.callbacks().size(), i = 0; i < size; ++i) {
                ((RoomDatabase.Callback)database.callbacks().get(i)).onCreate(db);
            }
        }
    }

    // Attaches the opened database and notifies the registered callbacks.
    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored on the database object before the invalidation tracker is initialised and the callbacks run.
        database.attach(db);
        // Callbacks run only after attach(), so each one receives a database that already holds
        // the open handle.
        if(database.callbacks() != null) {
            for(int size = database.callbacks().size(), i = 0; i < size; ++i) {
                ((RoomDatabase.Callback)database.callbacks().get(i)).onOpen(db);
            }
        }
    }

    // Runs after a migration; nothing to do.
    @Override
    public void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    // Runs before a migration.
    @Override
    public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room's utility removes FTS sync triggers before the migration steps change the schema.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    // Checks that every table in the database matches the expected schema.
    @Override
    protected void validateMigration(final SupportSQLiteDatabase db) {
        // Each expected column mirrors a column in createAllTables(). The third argument is true for NOT NULL,
        // and the fourth is 1 for the primary key column and 0 otherwise. For example, `name` TEXT
        // NOT NULL PRIMARY KEY becomes ("name", "TEXT", true, 1), and nullable `value` TEXT
        // becomes ("value", "TEXT", false, 0).
        final HashMap<String, TableInfo.Column> gkGateColumns = new HashMap<String, TableInfo.Column>(2);
        // The primary key position counts places inside the PRIMARY KEY clause, not the column's
        // place in the CREATE statement.
        gkGateColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        gkGateColumns.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        // The foreign-key and index sets are empty because createAllTables() creates neither for any table.
        final TableInfo gkGateExpected = new TableInfo("DbGkGate", gkGateColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read takes the table's columns, foreign keys and indices from the open
        // database; a missing table reads back with no columns and so fails the comparison below.
        final TableInfo gkGateFound = TableInfo.read(db, "DbGkGate");
        if(!gkGateExpected.equals(gkGateFound)) {
            // The message shows the expected and found descriptions together so the differing
            // column can be spotted; after this throw the tables below are not checked.
            final StringBuilder sb = new StringBuilder();
            sb.append("Migration didn't properly handle DbGkGate(com.velrivo.heysphere.velrivo.data.local.database_model.DbGkGate).\n Expected:\n");
            sb.append(gkGateExpected);
            sb.append("\n Found:\n");
            sb.append(gkGateFound);
            throw new IllegalStateException(sb.toString());
        }
        // 23 entries, matching the 23 columns of DbUser in createAllTables().
        final HashMap<String, TableInfo.Column> userColumns = new HashMap<String, TableInfo.Column>(23);
        // person_id is the only TEXT column of DbUser marked NOT NULL, and the only one with
        // primary key position 1.
        userColumns.put("person_id", new TableInfo.Column("person_id", "TEXT", true, 1));
        userColumns.put("agent_id", new TableInfo.Column("agent_id", "TEXT", false, 0));
        userColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        userColumns.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        userColumns.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0));
        userColumns.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        userColumns.put("about", new TableInfo.Column("about", "TEXT", false, 0));
        userColumns.put("occupation", new TableInfo.Column("occupation", "TEXT", false, 0));
        userColumns.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        userColumns.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        userColumns.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0));
        // The name is camelCase in the CREATE statement, unlike the snake_case columns around it,
        // and must stay spelled exactly this way for the match.
        userColumns.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0));
        userColumns.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        // INTEGER NOT NULL in createAllTables() becomes "INTEGER", true. Every non-key INTEGER and REAL column
        // of this table follows the same pattern.
        userColumns.put("updated_date", new TableInfo.Column("updated_date", "INTEGER", true, 0));
        userColumns.put("favourited_count", new TableInfo.Column("favourited_count", "INTEGER", true, 0));
        userColumns.put("favourited_id", new TableInfo.Column("favourited_id", "TEXT", false, 0));
        userColumns.put("agent_block_id", new TableInfo.Column("agent_block_id", "TEXT", false, 0));
        userColumns.put("agent_name", new TableInfo.Column("agent_name", "TEXT", false, 0));
        // is_patron also exists in DbProfileMeta; each table has its own map, so the two entries
        // are checked separately.
        userColumns.put("is_patron", new TableInfo.Column("is_patron", "INTEGER", true, 0));
        // Type names must match createAllTables() exactly, so this column stays "REAL", not "INTEGER".
        userColumns.put("expert_rating_average", new TableInfo.Column("expert_rating_average", "REAL", true, 0));
        userColumns.put("expert_rating_count", new TableInfo.Column("expert_rating_count", "INTEGER", true, 0));
        userColumns.put("client_rating_average", new TableInfo.Column("client_rating_average", "REAL", true, 0));
        userColumns.put("client_rating_count", new TableInfo.Column("client_rating_count", "INTEGER", true, 0));
        final TableInfo userExpected = new TableInfo("DbUser", userColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo userFound = TableInfo.read(db, "DbUser");
        if(!userExpected.equals(userFound)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Migration didn't properly handle DbUser(com.velrivo.heysphere.velrivo.data.local.database_model.DbUser).\n Expected:\n");
            sb.append(userExpected);
            sb.append("\n Found:\n");
            sb.append(userFound);
            throw new IllegalStateException(sb.toString());
        }
        // Same pattern for DbProfileMeta: id is ("id", "INTEGER", true, 1) because it is declared
        // INTEGER NOT NULL and is the primary key.
        final HashMap<String, TableInfo.Column> profileMetaColumns = new HashMap<String, TableInfo.Column>(11);
        profileMetaColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        profileMetaColumns.put("is_subscribed", new TableInfo.Column("is_subscribed", "INTEGER", true, 0));
        profileMetaColumns.put("balance_credit_minute", new TableInfo.Column("balance_credit_minute", "INTEGER", true, 0));
        profileMetaColumns.put("balance_topup_minute", new TableInfo.Column("balance_topup_minute", "INTEGER", true, 0));
        profileMetaColumns.put("referral_code", new TableInfo.Column("referral_code", "TEXT", false, 0));
        profileMetaColumns.put("passed_wait_list", new TableInfo.Column("passed_wait_list", "INTEGER", true, 0));
        // balance_expert is the only REAL column of DbProfileMeta, so its type string differs from
        // the INTEGER entries around it.
        profileMetaColumns.put("balance_expert", new TableInfo.Column("balance_expert", "REAL", true, 0));
        profileMetaColumns.put("community_bonus", new TableInfo.Column("community_bonus", "INTEGER", true, 0));
        profileMetaColumns.put("is_signed_up", new TableInfo.Column("is_signed_up", "INTEGER", true, 0));
        profileMetaColumns.put("has_entered_bank_details", new TableInfo.Column("has_entered_bank_details", "INTEGER", true, 0));
        profileMetaColumns.put("is_patron", new TableInfo.Column("is_patron", "INTEGER", true, 0));
        final TableInfo profileMetaExpected = new TableInfo("DbProfileMeta", profileMetaColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo profileMetaFound = TableInfo.read(db, "DbProfileMeta");
        if(!profileMetaExpected.equals(profileMetaFound)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Migration didn't properly handle DbProfileMeta(com.velrivo.heysphere.velrivo.data.local.database_model.DbProfileMeta).\n Expected:\n");
            sb.append(profileMetaExpected);
            sb.append("\n Found:\n");
            sb.append(profileMetaFound);
            throw new IllegalStateException(sb.toString());
        }
        // Four entries for the four DbThread columns; only thread_id and state carry true.
        final HashMap<String, TableInfo.Column> threadColumns = new HashMap<String, TableInfo.Column>(4);
        threadColumns.put("thread_id", new TableInfo.Column("thread_id", "TEXT", true, 1));
        threadColumns.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        threadColumns.put("expert_agent_id", new TableInfo.Column("expert_agent_id", "TEXT", false, 0));
        threadColumns.put("query_id", new TableInfo.Column("query_id", "TEXT", false, 0));
        final TableInfo threadExpected = new TableInfo("DbThread", threadColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo threadFound = TableInfo.read(db, "DbThread");
        if(!threadExpected.equals(threadFound)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Migration didn't properly handle DbThread(com.velrivo.heysphere.velrivo.data.local.database_model.DbThread).\n Expected:\n");
            sb.append(threadExpected);
            sb.append("\n Found:\n");
            sb.append(threadFound);
            throw new IllegalStateException(sb.toString());
        }
        // 12 entries for DbTag, matching its CREATE statement column by column.
        final HashMap<String, TableInfo.Column> tagColumns = new HashMap<String, TableInfo.Column>(12);
        tagColumns.put("tag_id", new TableInfo.Column("tag_id", "TEXT", true, 1));
        tagColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        tagColumns.put("image_id", new TableInfo.Column("image_id", "TEXT", false, 0));
        tagColumns.put("picker_color", new TableInfo.Column("picker_color", "TEXT", false, 0));
        tagColumns.put("parent_tag_id", new TableInfo.Column("parent_tag_id", "TEXT", false, 0));
        tagColumns.put("child_tag_count", new TableInfo.Column("child_tag_count", "INTEGER", true, 0));
        tagColumns.put("importance", new TableInfo.Column("importance", "INTEGER", true, 0));
        tagColumns.put("last_sync_date", new TableInfo.Column("last_sync_date", "INTEGER", true, 0));
        tagColumns.put("beta", new TableInfo.Column("beta", "INTEGER", true, 0));
        // This is a table column called version and is separate from the version given to the
        // constructor.
        tagColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
        tagColumns.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0));
        tagColumns.put("trialable", new TableInfo.Column("trialable", "INTEGER", true, 0));
        final TableInfo tagExpected = new TableInfo("DbTag", tagColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo tagFound = TableInfo.read(db, "DbTag");
        if(!tagExpected.equals(tagFound)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Migration didn't properly handle DbTag(com.velrivo.heysphere.velrivo.data.local.database_model.DbTag).\n Expected:\n");
            sb.append(tagExpected);
            sb.append("\n Found:\n");
            sb.append(tagFound);
            throw new IllegalStateException(sb.toString());
        }
        // All three DbAttendant columns are TEXT; only the id key is NOT NULL.
        final HashMap<String, TableInfo.Column> attendantColumns = new HashMap<String, TableInfo.Column>(3);
        attendantColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        attendantColumns.put("agent_id", new TableInfo.Column("agent_id", "TEXT", false, 0));
        attendantColumns.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", false, 0));
        final TableInfo attendantExpected = new TableInfo("DbAttendant", attendantColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo attendantFound = TableInfo.read(db, "DbAttendant");
        if(!attendantExpected.equals(attendantFound)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Migration didn't properly handle DbAttendant(com.velrivo.heysphere.velrivo.data.local.database_model.DbAttendant).\n Expected:\n");
            sb.append(attendantExpected);
            sb.append("\n Found:\n");
            sb.append(attendantFound);
            throw new IllegalStateException(sb.toString());
        }
        // Both DbTagApplication columns are NOT NULL, so both entries carry true.
        final HashMap<String, TableInfo.Column> tagApplicationColumns = new HashMap<String, TableInfo.Column>(2);
        tagApplicationColumns.put("tag_id", new TableInfo.Column("tag_id", "TEXT", true, 1));
        tagApplicationColumns.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0));
        final TableInfo tagApplicationExpected = new TableInfo("DbTagApplication", tagApplicationColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo tagApplicationFound = TableInfo.read(db, "DbTagApplication");
        if(!tagApplicationExpected.equals(tagApplicationFound)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Migration didn't properly handle DbTagApplication(com.velrivo.heysphere.velrivo.data.local.database_model.DbTagApplication).\n Expected:\n");
            sb.append(tagApplicationExpected);
            sb.append("\n Found:\n");
            sb.append(tagApplicationFound);
            throw new IllegalStateException(sb.toString());
        }
        // Six entries for DbBadge; the order of put calls has no effect because columns are looked
        // up by name.
        final HashMap<String, TableInfo.Column> badgeColumns = new HashMap<String, TableInfo.Column>(6);
        // updated_date comes first in the CREATE statement but is not part of the key, so its
        // position is 0.
        badgeColumns.put("updated_date", new TableInfo.Column("updated_date", "INTEGER", true, 0));
        // badge_id gets position 1 even though it is the second column, since it is the first and
        // only column in the PRIMARY KEY clause.
        badgeColumns.put("badge_id", new TableInfo.Column("badge_id", "TEXT", true, 1));
        // true because name is NOT NULL in DbBadge. Relaxing it in createAllTables() without changing this line
        // makes the check throw.
        badgeColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        badgeColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        // value is NOT NULL in DbBadge, so it carries true like name, while description and
        // image_id stay false.
        badgeColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0));
        badgeColumns.put("image_id", new TableInfo.Column("image_id", "TEXT", false, 0));
        // DbBadge is the last table checked; if it matches, the method returns normally and every
        // table has passed.
        final TableInfo badgeExpected = new TableInfo("DbBadge", badgeColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo badgeFound = TableInfo.read(db, "DbBadge");
        if(!badgeExpected.equals(badgeFound)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Migration didn't properly handle DbBadge(com.velrivo.heysphere.velrivo.data.local.database_model.DbBadge).\n Expected:\n");
            sb.append(badgeExpected);
            sb.append("\n Found:\n");
            sb.append(badgeFound);
            throw new IllegalStateException(sb.toString());
        }
    }
}
