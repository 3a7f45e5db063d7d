/*
 * Builds and binds the statement that deletes a gate row by its name.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class GateDeletionAdapter extends EntityDeletionOrUpdateAdapter<GkGateEntity> {
  GateDeletionAdapter(GateDaoImpl gateDao, RoomDatabase database) {
    super(database);
    this.gateDao = gateDao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `DbGkGate` WHERE `name` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, GkGateEntity value) {
    // The name is the only value bound; a null name compares as NULL and so deletes nothing.
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
  }

  final GateDaoImpl gateDao;
}
