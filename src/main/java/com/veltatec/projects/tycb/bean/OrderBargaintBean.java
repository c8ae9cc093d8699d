/*
 * Models a paged order list response: success and msg and, under data, a records list of orders
 * with counters, prices, status and a goodsInfo string.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class OrderBargaintBean {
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int cutNum;
            private String cutPrice;
            /**
             * A plain String copied as sent; a JSON object in that slot makes the parse fail.
             */
            private String goodsInfo;
            private String orderId;
            /**
             * orderStatus, cutNum and second are ints; missing keys read 0, and a fractional value
             * fails the whole parse.
             */
            private int orderStatus;
            private String payPrice;
            private int second;

            public int getCutNum() {
                return cutNum;
            }

            public String getCutPrice() {
                return cutPrice;
            }

            public String getGoodsInfo() {
                return goodsInfo;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public int getSecond() {
                return second;
            }
        }
    }
}
