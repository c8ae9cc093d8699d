/*
 * Provides one shared Room database holding the ShopCarshBean table and hands out its DAO. Callers
 * get the instance through getInstance, then call getShopCarshDao or shopCarshDao.
 */
package com.veltatec.projects.tycb.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.veltatec.projects.tycb.database.dao.ShopCarshDao;
import com.veltatec.projects.tycb.database.entity.ShopCarshBean;

@Database(entities = {ShopCarshBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase appDatabase;

    // Synchronized so that concurrent first calls build only one database. The application context
    // is used so the singleton holds no reference to a shorter-lived caller context.
    public static synchronized AppDatabase getInstance(Context context) {
        if (appDatabase == null) {
            appDatabase = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class,
                    "tabName")
                    .allowMainThreadQueries()
                    .build();
        }
        return appDatabase;
    }

    public abstract ShopCarshDao shopCarshDao();

    public ShopCarshDao getShopCarshDao() {
        return shopCarshDao();
    }
}
