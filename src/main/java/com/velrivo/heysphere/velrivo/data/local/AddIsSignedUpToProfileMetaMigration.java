package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class AddIsSignedUpToProfileMetaMigration extends a_2 {
  AddIsSignedUpToProfileMetaMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // Existing rows read 0. The default is required because the column is NOT NULL.
    db.b("ALTER TABLE DbProfileMeta  ADD COLUMN is_signed_up INTEGER NOT NULL DEFAULT 0");
  }
}
