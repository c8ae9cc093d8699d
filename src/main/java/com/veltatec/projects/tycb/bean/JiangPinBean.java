package com.veltatec.projects.tycb.bean;

/** Prize parsed from a pointLotteryInfo JSON string. */
public class JiangPinBean {
    private String goodsImg;
    private String lotteryName;

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getLotteryName() {
        return lotteryName;
    }
}
