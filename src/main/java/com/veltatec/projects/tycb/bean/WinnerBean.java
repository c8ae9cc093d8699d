/*
 * Parses msg, success and a data object of four strings: addressInfo, pointLotteryId,
 * pointLotteryInfo and winCode. Gson sets each from the same-named key, and a missing data key
 * leaves getData() null. The info fields stay as single strings with no further parsing here.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class WinnerBean {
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
        private String pointLotteryId;
        private String pointLotteryInfo;
        private String winCode;

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getPointLotteryId() {
            return pointLotteryId;
        }

        public String getPointLotteryInfo() {
            return pointLotteryInfo;
        }

        public String getWinCode() {
            return winCode;
        }
    }
}
