/*
 * Concrete Room database that builds the SQLite open helper, registers eight tables for change
 * tracking, hands out cached DAO instances and wipes all data on request. createOpenHelper wires
 * SphereDatabaseOpenDelegate into RoomOpenHelper, so opening checks or migrates the schema. The
 * delegate calls attach once a database is open, which fills mDatabase and starts the invalidation
 * tracker. Each DAO accessor builds its implementation on first use and returns that same object
 * afterwards.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.DatabaseConfiguration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeDao;
import com.velrivo.heysphere.velrivo.data.local.dao.BadgeDaoImpl;
import com.velrivo.heysphere.velrivo.data.local.dao.GateDao;
import com.velrivo.heysphere.velrivo.data.local.dao.GateDaoImpl;
import com.velrivo.heysphere.velrivo.data.local.dao.ItemStateDao;
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileMetaDaoImpl;
import com.velrivo.heysphere.velrivo.data.local.dao.TagApplicationDaoImpl;
import com.velrivo.heysphere.velrivo.data.local.dao.TagApplicationDao2;
import com.velrivo.heysphere.velrivo.data.local.dao.TagDao;
import com.velrivo.heysphere.velrivo.data.local.dao.TagDaoImpl;
import com.velrivo.heysphere.velrivo.data.local.dao.UserDao;
import com.velrivo.heysphere.velrivo.data.local.dao.UserDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class SphereDatabase_Impl extends SphereDatabase {
  /**
   * The DAO fields are volatile, so a threads reading one without the lock sees a fully built
   * object once it has been published inside the synchronized block.
   */
  private volatile BadgeDao badgeDao;

  private volatile ItemStateDao profileMetaDao;

  private volatile TagApplicationDao2 tagApplicationDao;

  private volatile TagDao tagDao;

  private volatile UserDao userDao;

  private volatile GateDao gkGateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 17, checked against its identity hashes
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration,
        new SphereDatabaseOpenDelegate(this, 17),
        "044b0af7f07483dd336018cd6cf8b216", "2dc90513954df973a37ad8623320945d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // This only creates the helper, and no database is opened until one is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are told only about writes to the tables listed here, and the list matches the
    // tables cleared in clearAllTables.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbGkGate","DbUser","DbProfileMeta","DbThread","DbTag","DbAttendant","DbTagApplication","DbBadge");
  }

  @Override
  public GateDao gkGateDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the null check
    // inside the lock stops two threads from each creating one; the five accessors below do the
    // same.
    if (gkGateDao != null) {
      return gkGateDao;
    } else {
      synchronized(this) {
        if(gkGateDao == null) {
          gkGateDao = new GateDaoImpl(this);
        }
        return gkGateDao;
      }
    }
  }

  @Override
  public TagDao tagDao() {
    if (tagDao != null) {
      return tagDao;
    } else {
      synchronized(this) {
        if(tagDao == null) {
          tagDao = new TagDaoImpl(this);
        }
        return tagDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public BadgeDao badgeDao() {
    if (badgeDao != null) {
      return badgeDao;
    } else {
      synchronized(this) {
        if(badgeDao == null) {
          badgeDao = new BadgeDaoImpl(this);
        }
        return badgeDao;
      }
    }
  }

  @Override
  public ItemStateDao profileMetaDao() {
    if (profileMetaDao != null) {
      return profileMetaDao;
    } else {
      synchronized(this) {
        if(profileMetaDao == null) {
          profileMetaDao = new ProfileMetaDaoImpl(this);
        }
        return profileMetaDao;
      }
    }
  }

  @Override
  public TagApplicationDao2 tagApplicationDao() {
    if (tagApplicationDao != null) {
      return tagApplicationDao;
    } else {
      synchronized(this) {
        if(tagApplicationDao == null) {
          tagApplicationDao = new TagApplicationDaoImpl(this);
        }
        return tagApplicationDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // This fails on the main thread unless main-thread queries are allowed, since the deletes and
    // VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so an exception leaves every table untouched.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DbGkGate`");
      _db.execSQL("DELETE FROM `DbUser`");
      _db.execSQL("DELETE FROM `DbProfileMeta`");
      _db.execSQL("DELETE FROM `DbThread`");
      _db.execSQL("DELETE FROM `DbTag`");
      _db.execSQL("DELETE FROM `DbAttendant`");
      _db.execSQL("DELETE FROM `DbTagApplication`");
      _db.execSQL("DELETE FROM `DbBadge`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the logged deletes back into the main file, and the cursor is
      // closed at once because only that side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while a caller holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /** For SphereDatabaseOpenDelegate.onOpen: RoomDatabase's mDatabase and tracker init are protected. */
  void attach(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  /**
   * This returns RoomDatabase's protected callback list itself, not a copy.
   */
  List<Callback> callbacks() {
    return mCallbacks;
  }
}
