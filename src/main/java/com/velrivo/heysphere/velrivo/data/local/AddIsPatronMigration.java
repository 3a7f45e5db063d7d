package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class AddIsPatronMigration extends a_2 {
  AddIsPatronMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // Adds is_patron to both tables in one step, and existing rows in each read 0.
    db.b("ALTER TABLE DbProfileMeta  ADD COLUMN is_patron INTEGER NOT NULL DEFAULT 0");
    db.b("ALTER TABLE DbUser  ADD COLUMN is_patron INTEGER NOT NULL DEFAULT 0");
  }
}
