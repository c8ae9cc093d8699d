/*
 * Parses a response whose data is a list of order records, beside a msg string and a success flag.
 * Gson sets the fields by matching camelCase JSON keys to field names. An absent data key leaves
 * getData() returning null rather than an empty list, so callers must check it.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class OrderNumBean {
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

    /**
     * One record. The three prices stay strings as sent, and orderStatus and peopleNum are ints
     * that default to 0 when their key is missing.
     */
    public static class DataBean {
        private String createTime;
        private String goodsImgs;
        private String goodsName;
        private String id;
        private int orderStatus;
        private String payPrice;
        private int peopleNum;
        private String price;
        private String subsidyPrice;

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsImgs() {
            return goodsImgs;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getId() {
            return id;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public String getPrice() {
            return price;
        }

        public String getSubsidyPrice() {
            return subsidyPrice;
        }
    }
}
