/*
 * Parses a response with msg, success and one data object describing a goods item. Gson fills each
 * camelCase field from the key of the same name. Unknown keys are skipped, and missing ones leave
 * null or 0.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class ShopDetailsBean {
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

    /**
     * The image fields and pgPeopleArray are single strings, not lists, so any splitting of them
     * falls to the caller. saleNum is the only int.
     */
    public static class DataBean {
        private String giftName;
        private String goodsDetailImgs;
        private String goodsId;
        private String goodsImgs;
        private String goodsName;
        private String pgPeopleArray;
        private String pgPrice;
        private String price;
        private int saleNum;
        private String subsidyPrice;

        public String getGiftName() {
            return giftName;
        }

        public String getGoodsDetailImgs() {
            return goodsDetailImgs;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImgs() {
            return goodsImgs;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPgPeopleArray() {
            return pgPeopleArray;
        }

        public String getPgPrice() {
            return pgPrice;
        }

        public String getPrice() {
            return price;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public String getSubsidyPrice() {
            return subsidyPrice;
        }
    }
}
