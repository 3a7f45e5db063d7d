package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class AddTrialableToTagMigration extends a_2 {
  AddTrialableToTagMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // Unlike the other added flags, existing DbTag rows default to trialable 1.
    db.b("ALTER TABLE DbTag ADD COLUMN trialable INTEGER NOT NULL DEFAULT 1");

  }
}
