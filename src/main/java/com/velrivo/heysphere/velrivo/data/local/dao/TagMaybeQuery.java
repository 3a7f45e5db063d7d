/*
 * Runs the single-row DbTag lookup bound by TagDaoImpl.observeTag and maps the first row into a
 * ProfileDraft, or returns null when there is none. Because observeTag wraps this with
 * Maybe.fromCallable, that null makes the Maybe complete without a value. The cursor is closed
 * after each call, but the statement stays open until finalize, so re-subscribing repeats the same
 * bound query.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class TagMaybeQuery implements Callable<ProfileDraft> {
    final TagDaoImpl db;
    /**
     * The statement is bound before construction; this object owns it from then on and releases it
     * in finalize.
     */
    final RoomSQLiteQuery statement;

    TagMaybeQuery(TagDaoImpl tagDaoImpl, RoomSQLiteQuery query) {
        this.db = tagDaoImpl;
        this.statement = query;
    }

    @Override
    protected void finalize() {
        // The statement is not released after call, so it must survive any number of subscriptions
        // until this object is collected.
        this.statement.release();
    }

    @Override
    public ProfileDraft call() throws Exception {
        ProfileDraft _result;
        Cursor _cursor = DBUtil.query(this.db.__db, this.statement, false);
        try {
            // pinned stays false unless the trialable column is non-zero; the other boolean
            // columns are compared with 0 inline.
            boolean pinned = false;
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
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
            // Only the first row is mapped and extra matches are ignored. An empty cursor gives
            // null, which the Maybe turns into completion.
            if (_cursor.moveToFirst()) {
                _result = new ProfileDraft();
                _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result.setLink(_cursor.getString(_cursorIndexOfLink));
                _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
                _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
                _result.setLastUpdated(_cursor.getLong(_cursorIndexOfLastUpdated));
                _result.setActive(_cursor.getInt(_cursorIndexOfIsActive) != 0);
                _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _result.setHidden(_cursor.getInt(_cursorIndexOfIsHidden) != 0);
                if (_cursor.getInt(_cursorIndexOfIsPinned) != 0) {
                    pinned = true;
                }
                _result.setPinned(pinned);
            } else {
                _result = null;
            }
        } finally {
            // Closing in finally means a failing column lookup or getter still frees the cursor.
            _cursor.close();
        }
        return _result;
    }
}
