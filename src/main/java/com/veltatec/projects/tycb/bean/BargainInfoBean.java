/*
 * Holds one goods entry read from JSON; every field has a getter but no setter or constructor, so
 * values come only from deserialization.
 */
package com.veltatec.projects.tycb.bean;

/** Bargain goods parsed from a goodsInfo JSON string. */
public class BargainInfoBean {
    private String giftName;
    private String goodsId;
    private String goodsImgs;
    private String goodsName;
    /**
     * Unlike minPrice, a double, so an absent key reads as 0.0 rather than null.
     */
    private double kjPrice;
    private String minPrice;

    public String getGiftName() {
        return giftName;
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

    public double getKjPrice() {
        return kjPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }
}
