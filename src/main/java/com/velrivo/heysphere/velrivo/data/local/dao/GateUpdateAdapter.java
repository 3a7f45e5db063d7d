/*
 * Binds a GkGateEntity into an UPDATE that rewrites the DbGkGate row matching the entity's name.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class GateUpdateAdapter extends EntityDeletionOrUpdateAdapter<GkGateEntity> {
  GateUpdateAdapter(GateDaoImpl gateDao, RoomDatabase database) {
    super(database);
    this.gateDao = gateDao;
  }

  @Override
  public String createQuery() {
    // OR ABORT stops the statement on a constraint violation; when no row has this name, nothing
    // changes.
    return "UPDATE OR ABORT `DbGkGate` SET `name` = ?,`value` = ? WHERE `name` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, GkGateEntity value) {
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    if (value.getValue() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getValue());
    }
    // The third parameter repeats the name for the WHERE clause, so the row is found by the same
    // value it is set to.
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
  }

  final GateDaoImpl gateDao;
}
