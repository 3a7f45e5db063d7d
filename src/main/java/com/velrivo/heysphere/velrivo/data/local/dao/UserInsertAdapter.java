/*
 * Writes a User2 into DbUser as one row, binding twenty-three values in the order of the column
 * list in createQuery. Under INSERT OR REPLACE, a row that clashes on a unique key is removed
 * first and the new values take its place. String fields bind NULL when unset. Numbers and flags
 * are always bound, so an unset long or int is stored as 0.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class UserInsertAdapter extends EntityInsertionAdapter<User2> {
    final UserDaoImpl userDao;

    UserInsertAdapter(UserDaoImpl userDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.userDao = userDaoImpl;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `DbUser`(`person_id`,`agent_id`,`email`,`first_name`,`middle_name`,`last_name`,`about`,`occupation`,`location`,`bio`,`date_of_birth`,`imageId`,`color`,`updated_date`,`favourited_count`,`favourited_id`,`agent_block_id`,`agent_name`,`is_patron`,`expert_rating_average`,`expert_rating_count`,`client_rating_average`,`client_rating_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, User2 user) {
        // Placeholder numbers must track the column list exactly. 1 (person_id) through 13 (color)
        // are nullable strings; 14 and 15 are numbers. Moving a column in createQuery without
        // moving its bind here writes values into the wrong column.
        if (user.getPersonId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, user.getPersonId());
        }
        if (user.getAgentId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, user.getAgentId());
        }
        if (user.getEmail() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, user.getEmail());
        }
        if (user.getFirstName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, user.getFirstName());
        }
        if (user.getMiddleName() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, user.getMiddleName());
        }
        if (user.getLastName() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, user.getLastName());
        }
        if (user.getAbout() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, user.getAbout());
        }
        if (user.getOccupation() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, user.getOccupation());
        }
        if (user.getLocation() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, user.getLocation());
        }
        if (user.getBio() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, user.getBio());
        }
        if (user.getDateOfBirth() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, user.getDateOfBirth());
        }
        if (user.getImageId() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, user.getImageId());
        }
        if (user.getColor() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, user.getColor());
        }
        // The raw updatedDate goes in, so the same millisecond value read by isRecentlyUpdated is
        // what lands in updated_date; zero stays zero.
        stmt.bindLong(14, user.getUpdatedDate());
        stmt.bindLong(15, (long) user.getFavouritedCount());
        // favourited_id follows the two numeric columns, so its placeholder is 16, not 14.
        if (user.getFavouritedId() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, user.getFavouritedId());
        }
        if (user.getAgentBlockId() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, user.getAgentBlockId());
        }
        if (user.getAgentName() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, user.getAgentName());
        }
        // SQLite has no boolean type: true is stored as 1 and false as 0.
        stmt.bindLong(19, user.isPatron() ? 1 : 0);
        // The float rating is widened to double for bindDouble. Widening keeps the float's exact
        // value, so 4.5f stores 4.5.
        stmt.bindDouble(20, (double) user.expertRatingAverage);
        // Counts are bound as long; converting int to long loses nothing, and an unset count is
        // stored as 0.
        stmt.bindLong(21, (long) user.expertRatingCount);
        stmt.bindDouble(22, (double) user.clientRatingAverage);
        stmt.bindLong(23, (long) user.clientRatingCount);
    }
}
