package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class AddSyncFieldsToTagMigration extends a_2 {
  AddSyncFieldsToTagMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // SQLite adds one column per ALTER statement, hence four statements. version defaults to 1 and
    // the others to 0.
    db.b("ALTER TABLE DbTag  ADD COLUMN last_sync_date INTEGER NOT NULL DEFAULT 0");
    db.b("ALTER TABLE DbTag  ADD COLUMN beta INTEGER NOT NULL DEFAULT 0");
    db.b("ALTER TABLE DbTag  ADD COLUMN version INTEGER NOT NULL DEFAULT 1");
    db.b("ALTER TABLE DbTag  ADD COLUMN visible INTEGER NOT NULL DEFAULT 0");
  }
}
