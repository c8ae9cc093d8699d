/*
 * Models one order response with success and msg at top level and, under data, buyer details,
 * address, price strings, counters and timing. Everything is read-only; values come from
 * deserialization and default to null or 0.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class HelpOrderBean {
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
        private String addressInfo;
        private String createTime;
        private int cutNum;
        private String cutPrice;
        /**
         * A plain String, not an object, so Gson copies the text as sent; if the server puts a
         * JSON object in this slot instead of a string, the whole parse fails.
         */
        private String goodsInfo;
        private String headimg;
        private String nickName;
        private String orderId;
        private String payPrice;
        private int payType;
        /**
         * second and cutNum are ints; fractional or out-of-range values fail the whole parse.
         */
        private int second;
        private int userId;

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCutNum() {
            return cutNum;
        }

        public String getCutPrice() {
            return cutPrice;
        }

        public String getGoodsInfo() {
            return goodsInfo;
        }

        public String getHeadimg() {
            return headimg;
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

        public int getPayType() {
            return payType;
        }

        public int getSecond() {
            return second;
        }

        public int getUserId() {
            return userId;
        }
    }
}
