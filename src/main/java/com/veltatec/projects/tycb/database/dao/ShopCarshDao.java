/*
 * Declares the operations on ShopCarshBean rows: varargs insert, delete and update, clearing the
 * table, reading all rows and looking one up by goods_name.
 */
package com.veltatec.projects.tycb.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.veltatec.projects.tycb.database.entity.ShopCarshBean;

import java.util.List;

@Dao
public interface ShopCarshDao {

    /**
     * ABORT makes an insert whose uid already exists throw instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(ShopCarshBean... shopCarshBeans);

    @Delete
    void delete(ShopCarshBean... shopCarshBeans);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(ShopCarshBean... shopCarshBeans);

    @Query("DELETE FROM ShopCarshBean")
    void deleteAll();

    @Query("SELECT * FROM ShopCarshBean")
    List<ShopCarshBean> getAllUsers();

    /**
     * Returns a matching row, or null when none match. A null name matches nothing, because SQL
     * equality with NULL is never true.
     */
    @Query("SELECT * FROM ShopCarshBean WHERE goods_name= :goods_name")
    ShopCarshBean getUserByName(final String goods_name);
}
