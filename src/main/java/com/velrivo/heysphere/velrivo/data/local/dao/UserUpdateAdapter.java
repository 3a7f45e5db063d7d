/*
 * Binds every User2 field into one UPDATE of the DbUser row whose person_id equals the user's own
 * person id, for UserDaoImpl.updateUser. Parameters 1 to 23 set the columns in the order listed in
 * the query, and parameter 24 repeats the person id for the WHERE clause. Adding or reordering a
 * column means changing the SQL, these bind indexes and both User2 read callables together.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter<User2> {
  UserUpdateAdapter(UserDaoImpl userDao, RoomDatabase database) {
    super(database);
    this.userDao = userDao;
  }

  @Override
  public String createQuery() {
    // OR ABORT ends the statement and undoes its change if a constraint is violated; a user whose
    // person_id matches no row updates nothing.
    return "UPDATE OR ABORT `DbUser` SET `person_id` = ?,`agent_id` = ?,`email` = ?,`first_name` = ?,`middle_name` = ?,`last_name` = ?,`about` = ?,`occupation` = ?,`location` = ?,`bio` = ?,`date_of_birth` = ?,`imageId` = ?,`color` = ?,`updated_date` = ?,`favourited_count` = ?,`favourited_id` = ?,`agent_block_id` = ?,`agent_name` = ?,`is_patron` = ?,`expert_rating_average` = ?,`expert_rating_count` = ?,`client_rating_average` = ?,`client_rating_count` = ? WHERE `person_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, User2 value) {
    // Null strings are bound as SQL NULL rather than skipped, so a null field clears the stored
    // value.
    if (value.getPersonId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getPersonId());
    }
    if (value.getAgentId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getAgentId());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getEmail());
    }
    if (value.getFirstName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getFirstName());
    }
    if (value.getMiddleName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getMiddleName());
    }
    if (value.getLastName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getLastName());
    }
    if (value.getAbout() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getAbout());
    }
    if (value.getOccupation() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getOccupation());
    }
    if (value.getLocation() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getLocation());
    }
    if (value.getBio() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getBio());
    }
    if (value.getDateOfBirth() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getDateOfBirth());
    }
    if (value.getImageId() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getImageId());
    }
    if (value.getColor() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getColor());
    }
    // Numeric fields have no null branch; the timestamp and favourite count go in as longs.
    stmt.bindLong(14, value.getUpdatedDate());
    stmt.bindLong(15, value.getFavouritedCount());
    if (value.getFavouritedId() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getFavouritedId());
    }
    if (value.getAgentBlockId() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getAgentBlockId());
    }
    if (value.getAgentName() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getAgentName());
    }
    final int _tmp;
    // Booleans are stored as integers, true as 1 and false as 0, and the read callables turn them
    // back with a non-zero test.
    _tmp = value.isPatron() ? 1 : 0;
    stmt.bindLong(19, _tmp);
    stmt.bindDouble(20, value.expertRatingAverage);
    stmt.bindLong(21, value.expertRatingCount);
    stmt.bindDouble(22, value.clientRatingAverage);
    stmt.bindLong(23, value.clientRatingCount);
    // With a null person id the WHERE clause compares against NULL, which is never true, so no row
    // is updated.
    if (value.getPersonId() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getPersonId());
    }
  }

  final UserDaoImpl userDao;
}
