/*
 * Deletes one DbUser row for a User2, matching person_id against getPersonId; no other field takes
 * part.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class UserDeleteAdapter extends EntityDeletionOrUpdateAdapter<User2> {
    final UserDaoImpl userDao;

    UserDeleteAdapter(UserDaoImpl userDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.userDao = userDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `DbUser` WHERE `person_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, User2 user) {
        // A null personId binds NULL, which person_id = ? never matches, so no row is removed.
        if (user.getPersonId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, user.getPersonId());
        }
    }
}
