/*
 * Room maps this class to a table with one row per cart item and a column for each field, and the
 * goods data is stored as strings. Room reads and writes the private fields through the getters
 * and setters, so each stored field needs both.
 */
package com.veltatec.projects.tycb.database.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/** Cart row of the Room database. */
@Entity
public class ShopCarshBean {
    /**
     * When a row is inserted with uid 0, SQLite assigns the next id, so new items need not set it.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;
    private String goods_id;
    private String goods_name;
    private String goods_price;
    private String goods_img;
    private String class_name;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}
