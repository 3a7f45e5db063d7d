/*
 * Runs the single-row DbTag lookup bound by TagDaoImpl.observeTagSingle and returns its first row
 * as a ProfileDraft. The column mapping is the same as in TagMaybeQuery. An empty result throws
 * EmptyResultSetException carrying the SQL text, which Single.fromCallable delivers as onError.
 * This object owns the statement and releases it in finalize; each call closes its own cursor.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class TagSingleQuery implements Callable<ProfileDraft> {
    final TagDaoImpl db;
    /**
     * The statement is already bound when it arrives; its getSql text is reused in the error
     * message below.
     */
    final RoomSQLiteQuery statement;

    TagSingleQuery(TagDaoImpl tagDaoImpl, RoomSQLiteQuery query) {
        this.db = tagDaoImpl;
        this.statement = query;
    }

    @Override
    protected void finalize() {
        // The statement outlives each call, so repeated subscriptions run the same query until
        // this object is collected.
        this.statement.release();
    }

    @Override
    public ProfileDraft call() throws Exception {
        ProfileDraft _result;
        Cursor _cursor = DBUtil.query(this.db.__db, this.statement, false);
        try {
            // pinned becomes true only when trialable is non-zero; the other flags are compared
            // with 0 inline.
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
            // Only the first row is mapped, and any further matches are ignored.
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
            // A Single must not complete empty, so a missing row is an error
            if (_result == null) {
                // The message carries the query text with its placeholder, "SELECT * FROM DbTag
                // WHERE tag_id = ?", not the bound id.
                throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
            }
        } finally {
            // The throw happens inside try, so the cursor is still closed before the exception
            // leaves call.
            _cursor.close();
        }
        return _result;
    }
}
