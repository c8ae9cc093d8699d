/*
 * Models a goods list response that reports its result with an int code and message rather than a
 * success flag; data wraps a list of SKU rows.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class HomeShopListBean {
    /**
     * Defaults to 0 when absent, so a missing code and an explicit 0 look the same.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Field names keep the server's snake_case keys; renaming them breaks the mapping and
             * leaves the getters returning null or 0.
             */
            private String goods_image;
            private String price;
            private int sale_num;
            private int sku_id;
            private String sku_name;

            public String getGoods_image() {
                return goods_image;
            }

            public String getPrice() {
                return price;
            }

            public int getSale_num() {
                return sale_num;
            }

            public int getSku_id() {
                return sku_id;
            }

            public String getSku_name() {
                return sku_name;
            }
        }
    }
}
