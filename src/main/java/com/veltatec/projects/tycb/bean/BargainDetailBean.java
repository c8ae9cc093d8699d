/*
 * Detail response for one item: its name, a gift name, two image fields and three prices.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class BargainDetailBean {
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
        private String giftName;
        private String goodsDetailImgs;
        private String goodsImgs;
        private String goodsName;
        /**
         * kjPrice is a double while price and minPrice are strings, so arithmetic across them
         * needs parsing, and a missing kjPrice reads as 0.0.
         */
        private double kjPrice;
        private String minPrice;
        private String price;

        public String getGiftName() {
            return giftName;
        }

        public String getGoodsDetailImgs() {
            return goodsDetailImgs;
        }

        public String getGoodsImgs() {
            return goodsImgs;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getKjPrice() {
            return kjPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getPrice() {
            return price;
        }
    }
}
