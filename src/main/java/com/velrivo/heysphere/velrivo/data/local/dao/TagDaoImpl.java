/*
 * Reads and writes ProfileDraft objects in the DbTag table, looking rows up by the tag_id column
 * through the RoomDatabase given to the constructor. getTagById and insertTag run on the calling
 * thread. The three reactive methods bind their arguments immediately but hand the bound statement
 * to a Callable, so the SQL runs only when the returned Single or Maybe is subscribed. Columns map
 * onto ProfileDraft setters with different names, for example tag_id to setTitle and importance to
 * setTimestamp. TagInsertAdapter, TagListQuery, TagMaybeQuery and TagSingleQuery use the same
 * pairing.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

public final class TagDaoImpl implements TagDao {
    private final EntityInsertionAdapter<ProfileDraft> __insertionAdapterOfDbTag;
    /**
     * This field is package-visible because TagListQuery, TagMaybeQuery and TagSingleQuery read it
     * through the TagDaoImpl instance they receive.
     */
    final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<ProfileDraft> __deletionAdapterOfDbTag;
    private final EntityDeletionOrUpdateAdapter<ProfileDraft> __updateAdapterOfDbTag;

    public TagDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDbTag = new TagInsertAdapter(this, roomDatabase);
        this.__deletionAdapterOfDbTag = new TagDeleteAdapter(this, roomDatabase);
        this.__updateAdapterOfDbTag = new TagUpdateAdapter(this, roomDatabase);
    }

    @Override
    public ProfileDraft getTagById(String id) {
        ProfileDraft _result;
        boolean flag;
        String sql = "SELECT * FROM DbTag WHERE tag_id = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null id binds SQL NULL, which tag_id = ? never matches, so a null id returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            String tagIdColumn = "tag_id";
            // Indices are looked up by column name, so the table's physical column order does not
            // matter. The local names do not match the columns: this index is for tag_id, the next
            // for name, and so on down the list.
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, tagIdColumn);
            String nameColumn = "name";
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, nameColumn);
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "picker_color");
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_tag_id");
            int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "child_tag_count");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
            int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_date");
            int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "beta");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "trialable");
            // Only the first row is mapped, so extra matches are ignored; no row gives null.
            if (_cursor.moveToFirst()) {
                ProfileDraft _profileDraft = new ProfileDraft();
                _profileDraft.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _profileDraft.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _profileDraft.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _profileDraft.setLink(_cursor.getString(_cursorIndexOfLink));
                _profileDraft.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _profileDraft.setPosition(_cursor.getInt(_cursorIndexOfPosition));
                _profileDraft.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
                _profileDraft.setLastUpdated(_cursor.getLong(_cursorIndexOfLastUpdated));
                // SQLite stores booleans as integers, so any non-zero beta value becomes true and
                // 0 becomes false. The same flag variable is reused for trialable below.
                if (_cursor.getInt(_cursorIndexOfIsActive) != 0) {
                    flag = true;
                } else {
                    flag = false;
                }
                _profileDraft.setActive(flag);
                _profileDraft.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                // The visible value is passed to setHidden without inversion, so a stored 1 gives
                // true.
                boolean hidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                _profileDraft.setHidden(hidden);
                flag = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                _profileDraft.setPinned(flag);
                _result = _profileDraft;
            } else {
                _result = null;
            }
        } finally {
            // Cursor and statement are released in finally, so a thrown exception during mapping
            // still frees both.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public Single<ProfileDraft> observeTagSingle(String id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbTag WHERE tag_id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Nothing is queried here. TagSingleQuery keeps the bound statement and runs it on each
        // subscription, and a missing row makes the Single fail with EmptyResultSetException.
        return Single.fromCallable(new TagSingleQuery(this, _statement));
    }

    @Override
    public void insertTag(ProfileDraft tag) {
        // The insert commits only if the adapter returns normally; an exception ends the
        // transaction unmarked, so it is rolled back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDbTag.insert(tag);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Maybe<ProfileDraft> observeTag(String id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbTag WHERE tag_id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Maybe.fromCallable completes without a value when TagMaybeQuery returns null, so a
        // missing tag produces onComplete rather than an error.
        return Maybe.fromCallable(new TagMaybeQuery(this, _statement));
    }

    @Override
    public Single<List<ProfileDraft>> getChildTags(String id, int version, boolean visible) {
        // The three placeholders are filled in order: parent id, version, then visibility. Results
        // are sorted by highest importance first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbTag WHERE parent_tag_id = ? AND version = ? AND visible = ? ORDER BY importance DESC", 3);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        _statement.bindLong(2, (long) version);
        // visible is bound as 1 or 0 to match the stored integer. For example, version 3 with
        // visible=true selects rows where version = 3 AND visible = 1.
        _statement.bindLong(3, visible ? 1 : 0);
        // When no rows match, TagListQuery returns an empty list, which the Single emits as a
        // normal value rather than an error.
        return Single.fromCallable(new TagListQuery(this, _statement));
    }
}
