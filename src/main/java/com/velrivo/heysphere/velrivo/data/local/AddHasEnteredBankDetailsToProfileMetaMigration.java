package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class AddHasEnteredBankDetailsToProfileMetaMigration extends a_2 {
  AddHasEnteredBankDetailsToProfileMetaMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // Every existing profile row starts at 0, and NOT NULL makes this default mandatory.
    db.b("ALTER TABLE DbProfileMeta  ADD COLUMN has_entered_bank_details INTEGER NOT NULL DEFAULT 0");
  }
}
