package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class AddCommunityBonusToProfileMetaMigration extends a_2 {
  AddCommunityBonusToProfileMetaMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // Existing DbProfileMeta rows get community_bonus 0 from the required non-null default.
    db.b("ALTER TABLE DbProfileMeta  ADD COLUMN community_bonus INTEGER NOT NULL DEFAULT 0");
  }
}
