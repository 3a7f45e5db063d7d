package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class AddFavouritedCountToUserMigration extends a_2 {
  AddFavouritedCountToUserMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // Existing DbUser rows start with favourited_count 0 rather than NULL.
    db.b("ALTER TABLE DbUser  ADD COLUMN favourited_count INTEGER NOT NULL DEFAULT 0");
  }
}
