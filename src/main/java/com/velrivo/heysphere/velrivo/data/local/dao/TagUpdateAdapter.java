/*
 * Rewrites an existing DbTag row from a ProfileDraft, setting all twelve columns and finding the
 * row by tag_id. The draft's getTitle value is both the WHERE key and the new tag_id, so the key
 * itself is left unchanged. UPDATE OR ABORT stops the statement and undoes its change if it breaks
 * a constraint.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TagUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProfileDraft> {
    final TagDaoImpl tagDao;

    TagUpdateAdapter(TagDaoImpl tagDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.tagDao = tagDaoImpl;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `DbTag` SET `tag_id` = ?,`name` = ?,`image_id` = ?,`picker_color` = ?,`parent_tag_id` = ?,`child_tag_count` = ?,`importance` = ?,`last_sync_date` = ?,`beta` = ?,`version` = ?,`visible` = ?,`trialable` = ? WHERE `tag_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ProfileDraft tag) {
        // Placeholders 1 to 12 follow the SET list in the same order as TagInsertAdapter; 13 is
        // bound last for the WHERE clause.
        if (tag.getTitle() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, tag.getTitle());
        }
        if (tag.getImageUrl() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, tag.getImageUrl());
        }
        if (tag.getDescription() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, tag.getDescription());
        }
        if (tag.getLink() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, tag.getLink());
        }
        if (tag.getCategory() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, tag.getCategory());
        }
        stmt.bindLong(6, (long) tag.getPosition());
        stmt.bindLong(7, tag.getTimestamp());
        stmt.bindLong(8, tag.getLastUpdated());
        // i starts at 1 and becomes 0 when the draft is not pinned, so trialable is written as 1
        // or 0.
        int i = 1;
        stmt.bindLong(9, tag.isActive() ? 1 : 0);
        stmt.bindLong(10, (long) tag.getPriority());
        stmt.bindLong(11, tag.isHidden() ? 1 : 0);
        if (!tag.isPinned()) {
            i = 0;
        }
        stmt.bindLong(12, (long) i);
        // WHERE clause key
        if (tag.getTitle() == null) {
            // A null title gives WHERE tag_id = NULL, which matches no row, so nothing is updated.
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, tag.getTitle());
        }
    }
}
