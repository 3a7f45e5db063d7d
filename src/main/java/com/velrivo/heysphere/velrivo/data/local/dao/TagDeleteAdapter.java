/*
 * Deletes a single DbTag row for a ProfileDraft, matching tag_id against the draft's getTitle
 * value. This is the same field the DbTag readers fill from tag_id.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TagDeleteAdapter extends EntityDeletionOrUpdateAdapter<ProfileDraft> {
    final TagDaoImpl tagDao;

    TagDeleteAdapter(TagDaoImpl tagDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.tagDao = tagDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `DbTag` WHERE `tag_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ProfileDraft tag) {
        // A null title binds NULL, which tag_id = ? never matches, so nothing is deleted.
        if (tag.getTitle() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, tag.getTitle());
        }
    }
}
