/*
 * Models a paged list response: success and msg and, under data, a total count and a records list
 * of entries with user name, avatar, order id, prices and a second value.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class KanJiaShopBean {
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
        /**
         * A separate int from the server; nothing here ties it to the size of records.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {
            /**
             * All price fields are strings and are returned unparsed.
             */
            private String cutPrice;
            private String headimg;
            private String minPrice;
            private String nickName;
            private String orderId;
            private String payPrice;
            /**
             * A String here, unlike the int second in other order models, so it must be parsed
             * before use as a number.
             */
            private String second;

            public String getCutPrice() {
                return cutPrice;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getSecond() {
                return second;
            }
        }
    }
}
