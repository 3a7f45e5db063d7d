/*
 * Room-backed BadgeDao. Writes go through BadgeInsertionAdapter inside a transaction, and the read
 * binds an id into a query that BadgeByIdCallable runs lazily. The database field is
 * package-visible because that callable queries through it.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Maybe;

@SuppressWarnings("unchecked")
public final class BadgeDaoImpl implements BadgeDao {
  public BadgeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new BadgeInsertionAdapter(this, database);
    this.deletionAdapter = new BadgeDeletionAdapter(this, database);
  }

  /**
   * setTransactionSuccessful() is reached only if the insert returns without throwing. endTransaction() runs in the finally block
   * either way.
   */
  @Override
  public void insert(BadgeEntity badge) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(badge);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Maybe<BadgeEntity> findById(String id) {
    final String _sql = "SELECT * FROM DbBadge WHERE badge_id = ?";
    // The statement is acquired with one argument slot, and BadgeByIdCallable releases it later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and badge_id = NULL is never true, so the Maybe then completes
    // empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new BadgeByIdCallable(this, _statement));
  }

  final RoomDatabase database;

  private final EntityInsertionAdapter<BadgeEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<BadgeEntity> deletionAdapter;
}
