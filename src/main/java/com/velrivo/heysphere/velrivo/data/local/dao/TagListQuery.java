/*
 * Runs an already bound DbTag query and turns every result row into a ProfileDraft, keeping cursor
 * order. TagDaoImpl.getChildTags wraps this object in a Single, so call runs once per subscription
 * against the same bound statement. Each call closes its own cursor, but the statement is released
 * only in finalize, when the object is garbage-collected.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class TagListQuery implements Callable<List<ProfileDraft>> {
    /**
     * Used only for its __db field; the statement arrives with all three placeholders already
     * bound.
     */
    final TagDaoImpl db;
    final RoomSQLiteQuery statement;

    TagListQuery(TagDaoImpl tagDaoImpl, RoomSQLiteQuery query) {
        this.db = tagDaoImpl;
        this.statement = query;
    }

    /**
     * Releases the statement when this callable is collected. Because call never releases it, a
     * later subscription can run the same query again.
     */
    @Override
    protected void finalize() {
        this.statement.release();
    }

    @Override
    public List<ProfileDraft> call() throws Exception {
        String tagIdColumn = "tag_id";
        Cursor _cursor = DBUtil.query(this.db.__db, this.statement, false);
        List<ProfileDraft> _result;
        try {
            // Column lookups are by name and match TagDaoImpl.getTagById, so for example
            // importance feeds setTimestamp and version feeds setPriority.
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, tagIdColumn);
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
            // The list is pre-sized to the row count. With no rows it stays empty and is returned,
            // never null.
            _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits every row exactly once,
            // including the first.
            while (_cursor.moveToNext()) {
                ProfileDraft _item = new ProfileDraft();
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setLink(_cursor.getString(_cursorIndexOfLink));
                _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
                _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
                _item.setLastUpdated(_cursor.getLong(_cursorIndexOfLastUpdated));
                _item.setActive(_cursor.getInt(_cursorIndexOfIsActive) != 0);
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                // pinned is reset to false for each row, so a trialable value of 1 in one row
                // cannot carry over into the next.
                boolean pinned = false;
                _item.setHidden(_cursor.getInt(_cursorIndexOfIsHidden) != 0);
                if (_cursor.getInt(_cursorIndexOfIsPinned) != 0) {
                    pinned = true;
                }
                _item.setPinned(pinned);
                _result.add(_item);
            }
        } finally {
            // Only the cursor is closed here; the statement stays alive for finalize.
            _cursor.close();
        }
        return _result;
    }
}
