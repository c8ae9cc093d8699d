/*
 * Reads success and msg plus data as a bare JSON array of goods rows, unlike the paged lists that
 * wrap rows in a records object.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class HpmeShaopBean {
    /**
     * A list directly, so the JSON data value must be an array; an object there makes the parse
     * fail.
     */
    private List<DataBean> data;
    private String msg;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String goodsId;
        private String goodsImgs;
        private String goodsName;
        /**
         * pgPrice and subsidyPrice stay strings; saleNum is an int defaulting to 0.
         */
        private String pgPrice;
        private int saleNum;
        private String subsidyPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImgs() {
            return goodsImgs;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPgPrice() {
            return pgPrice;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public String getSubsidyPrice() {
            return subsidyPrice;
        }
    }
}
