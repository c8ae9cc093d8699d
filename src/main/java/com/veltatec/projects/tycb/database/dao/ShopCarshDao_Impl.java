/*
 * Carries out each ShopCarshDao operation against the shared RoomDatabase. The constructor
 * prepares one insertion, deletion and update adapter plus a shared DELETE statement, and the
 * write methods wrap those in a transaction. The two read methods bind their arguments, map cursor
 * columns to ShopCarshBean setters, and close the cursor and release the query in finally. Every
 * keyed statement identifies rows by uid.
 */
package com.veltatec.projects.tycb.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.veltatec.projects.tycb.database.entity.ShopCarshBean;

import java.util.ArrayList;
import java.util.List;

public class ShopCarshDao_Impl implements ShopCarshDao {
  /**
   * Every adapter and query runs through this database, so its transaction state is shared by all
   * operations here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfShopCarshBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfShopCarshBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfShopCarshBean;

  /**
   * Reused across deleteAll calls through acquire and release rather than compiled again each
   * time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShopCarshDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShopCarshBean = new EntityInsertionAdapter<ShopCarshBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL so that SQLite assigns the next id. A new bean with
        // uid 0 gets a fresh id, while a bean with uid 7 is stored as 7, or the insert aborts if 7
        // already exists.
        return "INSERT OR ABORT INTO `ShopCarshBean`(`uid`,`goods_id`,`goods_name`,`goods_price`,`goods_img`,`class_name`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopCarshBean value) {
        stmt.bindLong(1, value.getUid());
        // Each nullable field is bound as SQL NULL when absent, so the same six positions are
        // filled for every bean.
        if (value.getGoods_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoods_id());
        }
        if (value.getGoods_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoods_name());
        }
        if (value.getGoods_price() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoods_price());
        }
        if (value.getGoods_img() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGoods_img());
        }
        if (value.getClass_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClass_name());
        }
      }
    };
    this.__deletionAdapterOfShopCarshBean = new EntityDeletionOrUpdateAdapter<ShopCarshBean>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on uid only and ignore the bean's other fields, so a bean needs only its
        // uid set to be deleted.
        return "DELETE FROM `ShopCarshBean` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopCarshBean value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfShopCarshBean = new EntityDeletionOrUpdateAdapter<ShopCarshBean>(__db) {
      @Override
      public String createQuery() {
        // uid is bound twice, as position 1 in SET and position 7 in WHERE, so the row keeps its
        // key. A bean whose uid matches no row changes nothing.
        return "UPDATE OR ABORT `ShopCarshBean` SET `uid` = ?,`goods_id` = ?,`goods_name` = ?,`goods_price` = ?,`goods_img` = ?,`class_name` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopCarshBean value) {
        stmt.bindLong(1, value.getUid());
        if (value.getGoods_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoods_id());
        }
        if (value.getGoods_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoods_name());
        }
        if (value.getGoods_price() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoods_price());
        }
        if (value.getGoods_img() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGoods_img());
        }
        if (value.getClass_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClass_name());
        }
        stmt.bindLong(7, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShopCarshBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(ShopCarshBean... shopCarshBeans) {
    // All beans go in one transaction. If one insert aborts on a duplicate uid, endTransaction
    // runs without setTransactionSuccessful, and every insert from this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShopCarshBean.insert(shopCarshBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ShopCarshBean... shopCarshBeans) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per bean. Its count of affected rows is not returned
      // to the caller.
      __deletionAdapterOfShopCarshBean.handleMultiple(shopCarshBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ShopCarshBean... shopCarshBeans) {
    __db.beginTransaction();
    try {
      // Each update runs inside the single transaction, so an ABORT conflict on any bean rolls
      // back the whole batch.
      __updateAdapterOfShopCarshBean.handleMultiple(shopCarshBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ShopCarshBean> getAllUsers() {
    final String _sql = "SELECT * FROM ShopCarshBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once before the loop. getColumnIndexOrThrow fails if a column
      // is missing from the result.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
      final int _cursorIndexOfGoodsName = _cursor.getColumnIndexOrThrow("goods_name");
      final int _cursorIndexOfGoodsPrice = _cursor.getColumnIndexOrThrow("goods_price");
      final int _cursorIndexOfGoodsImg = _cursor.getColumnIndexOrThrow("goods_img");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      // Sized from the cursor's row count. An empty table yields an empty list, not null.
      final List<ShopCarshBean> _result = new ArrayList<ShopCarshBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShopCarshBean _item;
        _item = new ShopCarshBean();
        final int _tmpUid;
        // uid is read with getInt. String columns come back as null when the stored value is NULL.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpGoods_id;
        _tmpGoods_id = _cursor.getString(_cursorIndexOfGoodsId);
        _item.setGoods_id(_tmpGoods_id);
        final String _tmpGoods_name;
        _tmpGoods_name = _cursor.getString(_cursorIndexOfGoodsName);
        _item.setGoods_name(_tmpGoods_name);
        final String _tmpGoods_price;
        _tmpGoods_price = _cursor.getString(_cursorIndexOfGoodsPrice);
        _item.setGoods_price(_tmpGoods_price);
        final String _tmpGoods_img;
        _tmpGoods_img = _cursor.getString(_cursorIndexOfGoodsImg);
        _item.setGoods_img(_tmpGoods_img);
        final String _tmpClass_name;
        _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
        _item.setClass_name(_tmpClass_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query frees both, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShopCarshBean getUserByName(String goods_name) {
    final String _sql = "SELECT * FROM ShopCarshBean WHERE goods_name= ?";
    // One argument slot for the goods_name placeholder, bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL, which makes the = comparison match no row, so the method then
    // returns null.
    if (goods_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goods_name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
      final int _cursorIndexOfGoodsName = _cursor.getColumnIndexOrThrow("goods_name");
      final int _cursorIndexOfGoodsPrice = _cursor.getColumnIndexOrThrow("goods_price");
      final int _cursorIndexOfGoodsImg = _cursor.getColumnIndexOrThrow("goods_img");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final ShopCarshBean _result;
      // With no ORDER BY, when several rows share the name, only the first row the cursor returns
      // is mapped. No rows gives null.
      if (_cursor.moveToFirst()) {
        _result = new ShopCarshBean();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpGoods_id;
        _tmpGoods_id = _cursor.getString(_cursorIndexOfGoodsId);
        _result.setGoods_id(_tmpGoods_id);
        final String _tmpGoods_name;
        _tmpGoods_name = _cursor.getString(_cursorIndexOfGoodsName);
        _result.setGoods_name(_tmpGoods_name);
        final String _tmpGoods_price;
        _tmpGoods_price = _cursor.getString(_cursorIndexOfGoodsPrice);
        _result.setGoods_price(_tmpGoods_price);
        final String _tmpGoods_img;
        _tmpGoods_img = _cursor.getString(_cursorIndexOfGoodsImg);
        _result.setGoods_img(_tmpGoods_img);
        final String _tmpClass_name;
        _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
        _result.setClass_name(_tmpClass_name);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
