package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class AddPassedWaitListToProfileMetaMigration extends a_2 {
  AddPassedWaitListToProfileMetaMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // Existing profile rows read passed_wait_list 0, because NOT NULL requires a non-null default.
    db.b("ALTER TABLE DbProfileMeta  ADD COLUMN passed_wait_list INTEGER NOT NULL DEFAULT 0");
  }
}
