/*
 * Maps a paged goods list response: a success flag and msg at top level, with data wrapping a
 * records list of goods rows. Fields have getters only, so Gson fills them by field name, and any
 * absent key leaves null, false or 0.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class BargainListBean {
    private DataBean data;
    private String msg;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * Null, not empty, when the response omits records; iterate only after a null check.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String goodsId;
            private String goodsImgs;
            private String goodsName;
            private String minPrice;
            /**
             * Prices stay strings exactly as sent; any arithmetic needs parsing by the caller.
             */
            private String price;
            private int saleNum;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsImgs() {
                return goodsImgs;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getPrice() {
                return price;
            }

            public int getSaleNum() {
                return saleNum;
            }
        }
    }
}
