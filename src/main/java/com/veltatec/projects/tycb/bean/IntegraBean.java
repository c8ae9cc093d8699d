/*
 * Models a lottery response: success and msg at top level and, under data, the prize name and
 * image, an id, an isEnd flag, a second counter and a list of winnerCodes strings.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class IntegraBean {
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
        private String goodsImg;
        /**
         * isEnd is an int flag, so callers compare values; an absent key reads 0.
         */
        private int isEnd;
        private String lotteryName;
        private String pointLotteryId;
        private int second;
        /**
         * Null when the key is absent, while an empty array yields an empty list, so check for
         * both.
         */
        private List<String> winnerCodes;

        public String getGoodsImg() {
            return goodsImg;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public String getLotteryName() {
            return lotteryName;
        }

        public String getPointLotteryId() {
            return pointLotteryId;
        }

        public int getSecond() {
            return second;
        }

        public List<String> getWinnerCodes() {
            return winnerCodes;
        }
    }
}
