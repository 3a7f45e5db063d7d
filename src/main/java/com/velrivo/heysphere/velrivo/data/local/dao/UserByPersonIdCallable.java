/*
 * Maps the DbUser row selected by person id into a User2, returning null when no row matches.
 * UserDaoImpl.observeUsers passes it to RxRoom.createFlowable, which runs it again each time the
 * DbUser table is reported changed, so each call re-reads the current row through the same bound
 * statement. That statement is released only when this object is finalized. The column list and
 * reading order match UserByAgentIdCallable, so schema changes belong in both.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class UserByPersonIdCallable implements Callable<User2> {
  UserByPersonIdCallable(UserDaoImpl userDao, RoomSQLiteQuery statement) {
    this.userDao = userDao;
    this.statement = statement;
  }

  /**
   * The statement must outlive each call because the Flowable re-executes it on every table
   * change; releasing it after one query would break later emissions.
   */
  @Override
  protected void finalize() {
    statement.release();
  }

  @Override
  public User2 call() throws Exception {
    final User2 _result;
    // Each run opens a fresh cursor, which is closed in the finally block even when a column
    // lookup or read throws.
    final Cursor _cursor = DBUtil.query(userDao.database, statement, false);
    try {
      // Indexes are looked up by column name, so the query's column order does not matter, but a
      // missing column throws at once.
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "person_id");
      final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfFavouritedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favourited_count");
      final int _cursorIndexOfFavouritedId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourited_id");
      final int _cursorIndexOfAgentBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_block_id");
      final int _cursorIndexOfAgentName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_name");
      final int _cursorIndexOfIsPatron = CursorUtil.getColumnIndexOrThrow(_cursor, "is_patron");
      final int _cursorIndexOfExpertRatingAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "expert_rating_average");
      final int _cursorIndexOfExpertRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "expert_rating_count");
      final int _cursorIndexOfClientRatingAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "client_rating_average");
      final int _cursorIndexOfClientRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "client_rating_count");
      // Only the first matching row becomes a User2; an empty cursor yields null.
      if (_cursor.moveToFirst()) {
        _result = new User2();
        _result.setPersonId(_cursor.getString(_cursorIndexOfPersonId));
        _result.setAgentId(_cursor.getString(_cursorIndexOfAgentId));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        _result.setMiddleName(_cursor.getString(_cursorIndexOfMiddleName));
        _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
        _result.setAbout(_cursor.getString(_cursorIndexOfAbout));
        _result.setOccupation(_cursor.getString(_cursorIndexOfOccupation));
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _result.setBio(_cursor.getString(_cursorIndexOfBio));
        _result.setDateOfBirth(_cursor.getString(_cursorIndexOfDateOfBirth));
        _result.setImageId(_cursor.getString(_cursorIndexOfImageId));
        _result.setColor(_cursor.getString(_cursorIndexOfColor));
        // The timestamp and favourite count are numeric columns read with getLong and getInt; the
        // rest of the profile is read as strings.
        _result.setUpdatedDate(_cursor.getLong(_cursorIndexOfUpdatedDate));
        _result.setFavouritedCount(_cursor.getInt(_cursorIndexOfFavouritedCount));
        _result.setFavouritedId(_cursor.getString(_cursorIndexOfFavouritedId));
        _result.setAgentBlockId(_cursor.getString(_cursorIndexOfAgentBlockId));
        _result.setAgentName(_cursor.getString(_cursorIndexOfAgentName));
        final int _tmp;
        // is_patron holds an integer flag: 1 maps to true, 0 to false, and any other non-zero
        // value also to true.
        _tmp = _cursor.getInt(_cursorIndexOfIsPatron);
        _result.setPatron(_tmp != 0);
        // Rating averages come back as floats and counts as ints, set directly on User2's public
        // fields instead of through setters.
        _result.expertRatingAverage = _cursor.getFloat(_cursorIndexOfExpertRatingAverage);
        _result.expertRatingCount = _cursor.getInt(_cursorIndexOfExpertRatingCount);
        _result.clientRatingAverage = _cursor.getFloat(_cursorIndexOfClientRatingAverage);
        _result.clientRatingCount = _cursor.getInt(_cursorIndexOfClientRatingCount);
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
    }
    return _result;
  }

  final UserDaoImpl userDao;

  final RoomSQLiteQuery statement;
}
