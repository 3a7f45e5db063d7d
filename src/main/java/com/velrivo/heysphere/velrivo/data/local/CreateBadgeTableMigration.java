package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class CreateBadgeTableMigration extends a_2 {
  CreateBadgeTableMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // There is no IF NOT EXISTS, so this fails if DbBadge already exists. updated_date starts at
    // 0.
    db.b("CREATE TABLE DbBadge (badge_id TEXT NOT NULL, name TEXT NOT NULL, description TEXT, value TEXT NOT NULL, image_id TEXT, updated_date INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(badge_id))");
  }
}
