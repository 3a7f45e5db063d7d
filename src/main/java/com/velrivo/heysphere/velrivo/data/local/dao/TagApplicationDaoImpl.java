/*
 * Stores, removes and reads TagApplication rows in the DbTagApplication table through the
 * RoomDatabase passed to the constructor. Each write goes through a helper object built once in
 * the constructor and runs inside its own transaction. If the write throws, endTransaction runs
 * without the transaction being marked successful, so nothing is committed. observeAll returns a
 * Flowable that runs its query again whenever DbTagApplication changes. findByTagId queries on the
 * calling thread and returns at most one row.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import io.reactivex.Flowable;

public final class TagApplicationDaoImpl implements TagApplicationDao2 {
    final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfTagApplication;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTagApplication;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * The three helpers are built once here and reused by every call; each is given this instance
     * and the same database.
     */
    public TagApplicationDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfTagApplication = new TagApplicationInsertionAdapter(this, roomDatabase);
        this.__deletionAdapterOfTagApplication = new TagApplicationDeletionAdapter(this, roomDatabase);
        this.__preparedStmtOfDeleteAll = new TagApplicationDeleteAllStatement(this, roomDatabase);
    }

    @Override
    public void insert(TagApplication tagApplication) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTagApplication.insert(tagApplication);
            // This line is reached only when the insert returns normally; if the insert throws,
            // the finally block ends the transaction unmarked and the row is not committed.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(TagApplication tagApplication) {
        this.__db.beginTransaction();
        try {
            // The same commit rule as insert applies: a throw from handle skips
            // setTransactionSuccessful, so the delete is rolled back.
            this.__deletionAdapterOfTagApplication.handle(tagApplication);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is acquired before the transaction opens and released only after
        // endTransaction, inside finally, so it is handed back even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Flowable<List<TagApplication>> observeAll() {
        // There are no bind arguments, and rows come out in descending created_at order. RxRoom
        // emits a fresh list each time DbTagApplication is invalidated, not just once.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbTagApplication ORDER BY created_at DESC", 0);
        return RxRoom.createFlowable(this.__db, new String[]{"DbTagApplication"}, new TagApplicationListQueryCallable(this, _statement));
    }

    @Override
    public TagApplication findByTagId(String tagId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbTagApplication WHERE tag_id = ?", 1);
        // A null id binds SQL NULL, and tag_id = NULL matches no row in SQL, so a null id always
        // yields null.
        if (tagId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tagId);
        }
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        TagApplication _result;
        try {
            int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            // Only the first matching row is mapped; an empty cursor yields null rather than an
            // exception.
            if (_cursor.moveToFirst()) {
                _result = new TagApplication();
                _result.setTagId(_cursor.getString(_cursorIndexOfTagId));
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
            } else {
                _result = null;
            }
        } finally {
            // Both the cursor and the query are freed in finally, so a failing column lookup or
            // getter still releases them.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }
}
