/*
 * Runs the single-badge query that BadgeDaoImpl.findById prepares and turns the first matching row
 * into a BadgeEntity, or null when no row matches. BadgeDaoImpl wraps it in Maybe.fromCallable, so
 * the query runs once per subscription, and a null result makes that Maybe complete without a
 * value. The bound statement is shared between those runs and is released only when this callable
 * is finalized.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class BadgeByIdCallable implements Callable<BadgeEntity> {
  BadgeByIdCallable(BadgeDaoImpl badgeDao, RoomSQLiteQuery statement) {
    this.badgeDao = badgeDao;
    this.statement = statement;
  }

  @Override
  protected void finalize() {
    statement.release();
  }

  @Override
  public BadgeEntity call() throws Exception {
    final BadgeEntity _result;
    final Cursor _cursor = DBUtil.query(badgeDao.database, statement, false);
    try {
      // Each index lookup throws if the named column is absent, so a schema mismatch fails before
      // any row is read.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      // moveToFirst is false on an empty result; if several rows match, only the first is mapped.
      if (_cursor.moveToFirst()) {
        _result = new BadgeEntity();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        _result.badgeId = _cursor.getString(_cursorIndexOfBadgeId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.value = _cursor.getString(_cursorIndexOfValue);
        _result.imageId = _cursor.getString(_cursorIndexOfImageId);
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
    }
    return _result;
  }

  final BadgeDaoImpl badgeDao;

  final RoomSQLiteQuery statement;
}
