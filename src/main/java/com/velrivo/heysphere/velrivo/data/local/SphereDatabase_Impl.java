package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.a_2;

import b.q.a.c_2;

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeDao;
import com.velrivo.heysphere.velrivo.data.local.dao.BadgeDaoImpl;
import com.velrivo.heysphere.velrivo.data.local.dao.GateDao;
import com.velrivo.heysphere.velrivo.data.local.dao.GateDaoImpl;
import com.velrivo.heysphere.velrivo.data.local.dao.ItemStateDao;
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileMetaDaoImpl;
import com.velrivo.heysphere.velrivo.data.local.dao.TagApplicationDao;
import com.velrivo.heysphere.velrivo.data.local.dao.TagApplicationDao2;
import com.velrivo.heysphere.velrivo.data.local.dao.TagDao;
import com.velrivo.heysphere.velrivo.data.local.dao.TagDaoImpl;
import com.velrivo.heysphere.velrivo.data.local.dao.UserDao;
import com.velrivo.heysphere.velrivo.data.local.dao.UserDaoImpl;

import java.util.HashMap;
import java.util.Set;

public final class SphereDatabase_Impl extends SphereDatabase {
  /**
   * Each DAO field is volatile so that the unlocked null check in its getter sees a fully
   * constructed instance.
   */
  private volatile BadgeDao tagDao;

  private volatile ItemStateDao userDao;

  private volatile TagApplicationDao2 profileMetaDao;

  private volatile TagDao attendantDao;

  private volatile UserDao tagApplicationDao;

  private volatile GateDao gkGateDao;

  @Override
  protected c_2 a(a_2 configuration) {
    // Schema version 17, checked against its identity hashes
    final androidx.room.u _openCallback = new androidx.room.u(configuration,
        new SphereDatabaseOpenHelperDelegate(this, 17),
        "044b0af7f07483dd336018cd6cf8b216", "2dc90513954df973a37ad8623320945d");
    final c_2.Configuration _sqliteConfig = c_2.Configuration.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.h_2 c() {
    // Both maps are created with capacity 0 and nothing is put into them here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.h_2(this, _shadowTablesMap, _viewTables, "DbGkGate","DbUser","DbProfileMeta","DbThread","DbTag","DbAttendant","DbTagApplication","DbBadge");
  }

  /**
   * Double-checked locking: the first caller builds the DAO under the lock and later calls skip
   * the lock. Concurrent first calls still share one instance.
   */
  @Override
  public GateDao gkGateDao() {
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

  /**
   * Same lazy, lock-guarded single instance as gkGateDao().
   */
  @Override
  public TagDao attendantDao() {
    if (attendantDao != null) {
      return attendantDao;
    } else {
      synchronized(this) {
        if(attendantDao == null) {
          attendantDao = new TagDaoImpl(this);
        }
        return attendantDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded single instance as gkGateDao().
   */
  @Override
  public UserDao tagApplicationDao() {
    if (tagApplicationDao != null) {
      return tagApplicationDao;
    } else {
      synchronized(this) {
        if(tagApplicationDao == null) {
          tagApplicationDao = new UserDaoImpl(this);
        }
        return tagApplicationDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded single instance as gkGateDao().
   */
  @Override
  public BadgeDao tagDao() {
    if (tagDao != null) {
      return tagDao;
    } else {
      synchronized(this) {
        if(tagDao == null) {
          tagDao = new BadgeDaoImpl(this);
        }
        return tagDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded single instance as gkGateDao().
   */
  @Override
  public ItemStateDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new ProfileMetaDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded single instance as gkGateDao().
   */
  @Override
  public TagApplicationDao2 profileMetaDao() {
    if (profileMetaDao != null) {
      return profileMetaDao;
    } else {
      synchronized(this) {
        if(profileMetaDao == null) {
          profileMetaDao = new TagApplicationDao(this);
        }
        return profileMetaDao;
      }
    }
  }
}
