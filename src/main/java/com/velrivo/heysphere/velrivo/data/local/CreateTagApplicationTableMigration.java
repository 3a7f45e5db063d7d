package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class CreateTagApplicationTableMigration extends a_2 {
  CreateTagApplicationTableMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // tag_id is the key, and created_at defaults to 0 when an insert omits it.
    db.b("CREATE TABLE DbTagApplication (tag_id TEXT, created_at INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(tag_id))");

  }
}
