/*
 * Implements AppDatabase's storage. It builds the SQLite open helper whose RoomOpenHelper callback
 * creates, validates and opens the ShopCarshBean schema, and it registers that table with the
 * invalidation tracker. It also empties the table on request and lazily creates the single
 * ShopCarshDao_Impl bound to this database. onOpen stores the live connection in mDatabase before
 * any DAO work uses it.
 */
package com.veltatec.projects.tycb.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.veltatec.projects.tycb.database.dao.ShopCarshDao;
import com.veltatec.projects.tycb.database.dao.ShopCarshDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the double-checked lazy creation in shopCarshDao publishes a fully built DAO
   * to other threads.
   */
  private volatile ShopCarshDao _shopCarshDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 1 passed here must match the @Database version. The two hash strings at the end
    // are what RoomOpenHelper compares with the value recorded in room_master_table when it opens
    // an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT on uid means ids assigned to inserted rows are never reused after those
        // rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShopCarshBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goods_id` TEXT, `goods_name` TEXT, `goods_price` TEXT, `goods_img` TEXT, `class_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"977beb0945c0e0fda4537be369e0e499\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ShopCarshBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker is set up before user callbacks
        // run, so those callbacks see an initialized database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of ShopCarshBean. Each Column gives its name, type, not-null flag and
        // primary key position, so uid is the only not-null column and the sole key, at position
        // 1. There are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsShopCarshBean = new HashMap<String, TableInfo.Column>(6);
        _columnsShopCarshBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsShopCarshBean.put("goods_id", new TableInfo.Column("goods_id", "TEXT", false, 0));
        _columnsShopCarshBean.put("goods_name", new TableInfo.Column("goods_name", "TEXT", false, 0));
        _columnsShopCarshBean.put("goods_price", new TableInfo.Column("goods_price", "TEXT", false, 0));
        _columnsShopCarshBean.put("goods_img", new TableInfo.Column("goods_img", "TEXT", false, 0));
        _columnsShopCarshBean.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShopCarshBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShopCarshBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShopCarshBean = new TableInfo("ShopCarshBean", _columnsShopCarshBean, _foreignKeysShopCarshBean, _indicesShopCarshBean);
        final TableInfo _existingShopCarshBean = TableInfo.read(_db, "ShopCarshBean");
        // Any difference between the expected table and the one on disk, such as a missing column
        // after a migration, fails the open with both descriptions in the message.
        if (! _infoShopCarshBean.equals(_existingShopCarshBean)) {
          throw new IllegalStateException("Migration didn't properly handle ShopCarshBean(com.veltatec.projects.tycb.database.entity.ShopCarshBean).\n"
                  + " Expected:\n" + _infoShopCarshBean + "\n"
                  + " Found:\n" + _existingShopCarshBean);
        }
      }
    }, "977beb0945c0e0fda4537be369e0e499", "e4125c109c22bee6eda6f8970b2fb6d4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ShopCarshBean");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ShopCarshBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the delete succeeded. The checkpoint
      // flushes the write-ahead log, and VACUUM is skipped while an outer transaction is still
      // open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ShopCarshDao shopCarshDao() {
    if (_shopCarshDao != null) {
      return _shopCarshDao;
    } else {
      // Locks only on first use. The second null check stops two threads that both saw null from
      // creating two DAOs.
      synchronized(this) {
        if(_shopCarshDao == null) {
          _shopCarshDao = new ShopCarshDao_Impl(this);
        }
        return _shopCarshDao;
      }
    }
  }
}
