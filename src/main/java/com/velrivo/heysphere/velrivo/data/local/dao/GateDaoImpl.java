/*
 * Room-backed GateDao whose one operation inserts a GkGateEntity through GateInsertionAdapter
 * inside a transaction. The constructor also builds the delete and update adapters for DbGkGate.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class GateDaoImpl implements GateDao {
  public GateDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new GateInsertionAdapter(this, database);
    this.deletionAdapter = new GateDeletionAdapter(this, database);
    this.updateAdapter = new GateUpdateAdapter(this, database);
  }

  /**
   * setTransactionSuccessful() is reached only if the insert returns without throwing. endTransaction() runs in the finally block
   * either way.
   */
  @Override
  public void insert(GkGateEntity gate) {
    // If the insert throws, endTransaction runs without setTransactionSuccessful, so the
    // transaction rolls back and leaves no partial write.
    database.beginTransaction();
    try {
      insertionAdapter.insert(gate);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  private final RoomDatabase database;

  private final EntityInsertionAdapter<GkGateEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<GkGateEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<GkGateEntity> updateAdapter;
}
