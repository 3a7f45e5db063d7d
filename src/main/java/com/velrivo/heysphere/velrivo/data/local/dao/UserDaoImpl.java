/*
 * Room-backed UserDao for the DbUser table. Insert, update and delete each run one adapter call
 * inside their own transaction. The two reads bind an id into a query and leave execution to a
 * callable: a Maybe for a one-off agent-id lookup, and a Flowable that re-queries by person id
 * when the table changes. The database field is package-visible so those callables can query
 * through it.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Maybe;

@SuppressWarnings("unchecked")
public final class UserDaoImpl implements UserDao {
  public UserDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new UserInsertAdapter(this, database);
    this.deletionAdapter = new UserDeleteAdapter(this, database);
    this.updateAdapter = new UserUpdateAdapter(this, database);
  }

  /**
   * setTransactionSuccessful() is reached only if the adapter call returns without throwing. endTransaction() runs in the finally
   * block either way.
   */
  @Override
  public void insertUser(User2 user) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * updateAdapter.handle matches the row by person_id; if no row matches, the transaction still
   * commits with nothing changed.
   */
  @Override
  public void updateUser(User2 user) {
    database.beginTransaction();
    try {
      updateAdapter.handle(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteUser(User2 user) {
    database.beginTransaction();
    try {
      deletionAdapter.handle(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns a Maybe that queries once per subscription and does not react to later table changes;
   * a null agentId binds NULL, so the Maybe completes empty.
   */
  @Override
  public Maybe<User2> observeUser(String agentId) {
    final String _sql = "SELECT * FROM DbUser WHERE agent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (agentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, agentId);
    }
    return Maybe.fromCallable(new UserByAgentIdCallable(this, _statement));
  }

  @Override
  public io.reactivex.Flowable<User2> observeUsers(String personId) {
    final String _sql = "SELECT * FROM DbUser WHERE person_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (personId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, personId);
    }
    // RxRoom re-runs the callable whenever the DbUser table is invalidated, so writes through this
    // DAO trigger a fresh read.
    return RxRoom.createFlowable(database, new String[]{"DbUser"}, new UserByPersonIdCallable(this, _statement));
  }

  final RoomDatabase database;

  private final EntityInsertionAdapter<User2> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<User2> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<User2> updateAdapter;
}
