/*
 * Flat holder with getters only; each field must keep the exact name of its JSON key for parsing
 * to fill it.
 */
package com.veltatec.projects.tycb.bean;

/** Group-buy notice parsed from PinGouMessBean.DataBean.noticeContent. */
public class DetailsPBean {
    private String goodsImgs;
    private String goodsName;
    private String message;
    private String orderId;
    private String pgPrice;
    /**
     * pgType is an int supplied by the data; it reads 0 when the key is absent.
     */
    private int pgType;
    /**
     * price, pgPrice and subsidyPrice are kept as strings, so display needs no formatting but
     * arithmetic needs parsing.
     */
    private String price;
    private String subsidyPrice;

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPgPrice() {
        return pgPrice;
    }

    public int getPgType() {
        return pgType;
    }

    public String getPrice() {
        return price;
    }

    public String getSubsidyPrice() {
        return subsidyPrice;
    }
}
