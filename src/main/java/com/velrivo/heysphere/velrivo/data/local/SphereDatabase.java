/*
 * Room database type with one accessor per DAO, and SphereDatabase_Impl supplies the bodies that
 * create each DAO lazily and then reuse it. Callers get DAOs here instead of building
 * implementations themselves.
 */
package com.velrivo.heysphere.velrivo.data.local;

import androidx.room.RoomDatabase;

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeDao;
import com.velrivo.heysphere.velrivo.data.local.dao.GateDao;
import com.velrivo.heysphere.velrivo.data.local.dao.ItemStateDao;
import com.velrivo.heysphere.velrivo.data.local.dao.TagApplicationDao2;
import com.velrivo.heysphere.velrivo.data.local.dao.TagDao;
import com.velrivo.heysphere.velrivo.data.local.dao.UserDao;

public abstract class SphereDatabase extends RoomDatabase {
    public abstract BadgeDao badgeDao();
    /**
     * The accessor keeps the profileMetaDao name, but its type is ItemStateDao, backed by
     * ProfileMetaDaoImpl.
     */
    public abstract ItemStateDao profileMetaDao();
    public abstract TagApplicationDao2 tagApplicationDao();
    public abstract TagDao tagDao();
    public abstract UserDao userDao();
    public abstract GateDao gkGateDao();
}
