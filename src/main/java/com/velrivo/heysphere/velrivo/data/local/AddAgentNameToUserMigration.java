package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a.a_2;

import b.q.a.b_2;

final class AddAgentNameToUserMigration extends a_2 {
  AddAgentNameToUserMigration(int from, int to) {
    super(from, to);
  }

  @Override
  public void a(b_2 db) {
    // A nullable TEXT column needs no default, so existing DbUser rows get a NULL agent_name.
    db.b("ALTER TABLE DbUser ADD COLUMN agent_name TEXT");
  }
}
