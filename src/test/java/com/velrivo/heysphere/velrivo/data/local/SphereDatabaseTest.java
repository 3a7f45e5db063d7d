/*
 * Opens the Room database as the app does and checks it through its DAOs. It covers a file reset
 * to version 16 migrating to 17 with its rows kept, rows written through several DAOs reading
 * back, two tag flags surviving a save and filtering child tags, and DatabaseHelper building a
 * tag's ancestor path. The migration test closes Room before editing the file with a raw SQLite
 * handle, then reopens it.
 */
package com.velrivo.heysphere.velrivo.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity;
import com.velrivo.heysphere.velrivo.data.local.dao.ItemState;
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft;
import com.velrivo.heysphere.velrivo.data.local.dao.TagApplication;
import com.velrivo.heysphere.velrivo.data.local.dao.User2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SphereDatabaseTest {

    /** Built as di/AppModule.provideDatabase builds it (Room finds SphereDatabase_Impl). */
    private static SphereDatabase open(Context context) {
        // Every migration from 1_2 to 16_17 is registered, so Room can step from any of those
        // versions up to 17. Main-thread queries are allowed because the tests call DAOs
        // synchronously on the test thread.
        return Room.databaseBuilder(context, SphereDatabase.class, "sphere_database")
                .addMigrations(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                        Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                        Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                        Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                        Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                        Migrations.MIGRATION_16_17)
                .allowMainThreadQueries()
                .build();
    }

    @Test
    public void version16DatabaseMigratesTo17AndKeepsRows() {
        Context context = RuntimeEnvironment.getApplication();
        SphereDatabase database = open(context);
        // Room opens lazily, so this call is what creates the file with the current schema before
        // it is edited below.
        database.getOpenHelper().getWritableDatabase();
        database.close();
        // Turn the file back into a version-16 database: no is_patron columns yet.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(context.getDatabasePath("sphere_database").getPath(), null, 0);
        raw.execSQL("ALTER TABLE DbUser DROP COLUMN is_patron");
        raw.execSQL("ALTER TABLE DbProfileMeta DROP COLUMN is_patron");
        raw.execSQL("INSERT INTO DbTagApplication (tag_id, created_at) VALUES ('t1', 5)");
        // Sets SQLite's user_version, which Room compares with its own version on open to pick
        // MIGRATION_16_17.
        raw.setVersion(16);
        raw.close();

        database = open(context);
        // Opening runs MIGRATION_16_17, and Room then validates the schema, so the open fails
        // unless both is_patron columns come back.
        assertEquals(17, database.getOpenHelper().getWritableDatabase().getVersion());
        // The raw insert stored 5, so reading 5 here shows the row written before the migration
        // survived it.
        assertEquals(5L, database.tagApplicationDao().findByTagId("t1").getCreatedAt());
        database.close();
    }

    @Test
    public void rowsWrittenThroughDaosReadBack() {
        SphereDatabase database = open(RuntimeEnvironment.getApplication());
        User2 user = new User2();
        user.setPersonId("p1");
        user.setAgentId("a1");
        database.userDao().insertUser(user);
        // The user is found by agent id "a1" but checked by person id "p1", so both columns must
        // have been stored.
        assertEquals("p1", database.userDao().observeUser("a1").blockingGet().getPersonId());

        database.profileMetaDao().insert(new ItemState(1));
        assertEquals(1, database.profileMetaDao().findById(1).getId());

        BadgeEntity badge = new BadgeEntity();
        badge.badgeId = "b1";
        badge.name = "Gold";
        badge.value = "gold";
        badge.setTimestamp(42L);
        database.badgeDao().insert(badge);
        BadgeEntity read = database.badgeDao().findById("b1").blockingGet();
        assertEquals("Gold", read.name);
        assertEquals(42L, read.getTimestamp());

        database.tagApplicationDao().insert(new TagApplication("t2", new Date(7L)));
        // blockingFirst takes the list's first emission; size 1 counts only the row inserted just
        // above.
        assertEquals(1, database.tagApplicationDao().observeAll().blockingFirst().size());
        database.close();
    }

    @Test
    public void tagVisibleAndTrialableFlagsSurviveSave() {
        SphereDatabase database = open(RuntimeEnvironment.getApplication());
        // hidden holds the visible column, pinned the trialable column.
        ProfileDraft tag = new ProfileDraft("t3", "Name", null, null, "root", 0L, false, 1, true);
        tag.setPinned(false);
        database.tagDao().insertTag(tag);

        ProfileDraft read = database.tagDao().getTagById("t3");
        assertTrue(read.isHidden());
        assertFalse(read.isPinned());
        // The same row matches with true and not with false, so the stored flag decides which
        // child tags are returned.
        assertEquals(1, database.tagDao().getChildTags("root", 1, true).blockingGet().size());
        assertEquals(0, database.tagDao().getChildTags("root", 1, false).blockingGet().size());
        database.close();
    }

    /** A tag's path (UserRepository.loadTags) stops at an ancestor with no category, or one not stored, instead of failing. */
    @Test
    public void tagPathStopsAtTopOrMissingAncestor() {
        SphereDatabase database = open(RuntimeEnvironment.getApplication());
        database.tagDao().insertTag(new ProfileDraft("parent", "parent.png", null, null, null, 0L, true, 1, true));
        database.tagDao().insertTag(new ProfileDraft("child", "child.png", null, null, "parent", 0L, true, 1, true));
        database.tagDao().insertTag(new ProfileDraft("orphan", "orphan.png", null, null, "gone", 0L, true, 1, true));
        DatabaseHelper helper = new DatabaseHelper(database);
        // The parent has no category, so the walk adds its name and stops, giving only
        // "parent.png".
        assertEquals(Collections.singletonList("parent.png"), helper.getTagPath("child", 1).blockingGet());
        // "gone" is not stored, so the walk ends at once with an empty list instead of an error.
        assertEquals(Collections.emptyList(), helper.getTagPath("orphan", 1).blockingGet());
        database.close();
    }
}
