package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class AddUpdatedDateToUserMigration extends a_2 {
  AddUpdatedDateToUserMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // Existing DbUser rows get updated_date 0, and NOT NULL makes the default mandatory.
    db.b("ALTER TABLE DbUser  ADD COLUMN updated_date INTEGER NOT NULL DEFAULT 0");
  }
}
