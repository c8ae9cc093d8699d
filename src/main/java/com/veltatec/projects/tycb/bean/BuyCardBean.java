/*
 * Declares nested DataBean and ListBean types for cart rows whose field names keep the snake_case
 * keys, since Gson matches JSON keys to field names.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class BuyCardBean {

    public static class DataBean {

        public static class ListBean {
            /**
             * Renaming any of these fields breaks the mapping to its key and leaves the getter
             * returning null.
             */
            private String cart_id;
            private String goods_img;
            private String goods_name;
            private String goods_price;

            public String getCart_id() {
                return cart_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }
        }
    }
}
