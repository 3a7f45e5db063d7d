/*
 * Writes a ProfileDraft into DbTag as one row, providing the statement text and binding the
 * draft's twelve fields to its placeholders. On a key conflict, INSERT OR REPLACE removes the
 * existing row before inserting. Saving a draft with a tag_id already present therefore overwrites
 * that row.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TagInsertAdapter extends EntityInsertionAdapter<ProfileDraft> {
    final TagDaoImpl tagDao;

    TagInsertAdapter(TagDaoImpl tagDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.tagDao = tagDaoImpl;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `DbTag`(`tag_id`,`name`,`image_id`,`picker_color`,`parent_tag_id`,`child_tag_count`,`importance`,`last_sync_date`,`beta`,`version`,`visible`,`trialable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ProfileDraft tag) {
        // Placeholder numbers follow the column list in createQuery: 1 is tag_id from getTitle,
        // through to 12, which is trialable from isPinned. Reordering one side without the other
        // stores values in the wrong columns.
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
        // getPosition fills child_tag_count and getTimestamp fills importance, mirroring how the
        // readers map those columns back.
        stmt.bindLong(6, (long) tag.getPosition());
        stmt.bindLong(7, tag.getTimestamp());
        stmt.bindLong(8, tag.getLastUpdated());
        // i starts at 1 and drops to 0 below when the draft is not pinned, so trialable is stored
        // as 1 or 0 like beta and visible.
        int i = 1;
        stmt.bindLong(9, tag.isActive() ? 1 : 0);
        stmt.bindLong(10, (long) tag.getPriority());
        stmt.bindLong(11, tag.isHidden() ? 1 : 0);
        if (!tag.isPinned()) {
            i = 0;
        }
        stmt.bindLong(12, (long) i);
    }
}
