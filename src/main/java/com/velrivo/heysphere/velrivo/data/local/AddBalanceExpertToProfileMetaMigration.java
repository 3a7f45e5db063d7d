package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class AddBalanceExpertToProfileMetaMigration extends a_2 {
  AddBalanceExpertToProfileMetaMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // SQLite needs a non-null DEFAULT to add a NOT NULL column, and existing rows read 0.
    db.b("ALTER TABLE DbProfileMeta  ADD COLUMN balance_expert REAL NOT NULL DEFAULT 0");
  }
}
