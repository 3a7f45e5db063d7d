/*
 * Binds a GkGateEntity's name and value into Room's insert statement for DbGkGate, which
 * GateDaoImpl.insert runs inside its transaction.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class GateInsertionAdapter extends EntityInsertionAdapter<GkGateEntity> {
  GateInsertionAdapter(GateDaoImpl gateDao, RoomDatabase database) {
    super(database);
    this.gateDao = gateDao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE lets a gate whose key already exists overwrite that row instead of raising a
    // constraint error.
    return "INSERT OR REPLACE INTO `DbGkGate`(`name`,`value`) VALUES (?,?)";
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
  }

  final GateDaoImpl gateDao;
}
