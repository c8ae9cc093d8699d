/*
 * Nests ListBean inside DataBean inside this class. ListBean holds one goods entry whose id,
 * image, name and price all arrive as strings from keys of the same names.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class ShopListBean {

    public static class DataBean {

        /**
         * goods_id is a string, so compare ids with equals.
         */
        public static class ListBean {
            private String goods_id;
            private String goods_img;
            private String goods_name;
            private String goods_price;

            public String getGoods_id() {
                return goods_id;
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
