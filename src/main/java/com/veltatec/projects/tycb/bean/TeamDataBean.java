/*
 * Parses msg, success and a data object of team figures, with each field filled from the key of
 * the same name. subsidyPrice and teamOrderMoney are doubles here, whereas PerFormeceBean keeps
 * them as strings, so JSON numbers are read directly into them.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class TeamDataBean {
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
        /**
         * ownCode is the only string. The counts are ints that read 0 when absent.
         */
        private String ownCode;
        private double subsidyPrice;
        private int teamNum;
        private double teamOrderMoney;
        private int teamOrderNum;
        private int todayRegNum;

        public String getOwnCode() {
            return ownCode;
        }

        public double getSubsidyPrice() {
            return subsidyPrice;
        }

        public int getTeamNum() {
            return teamNum;
        }

        public double getTeamOrderMoney() {
            return teamOrderMoney;
        }

        public int getTeamOrderNum() {
            return teamOrderNum;
        }

        public int getTodayRegNum() {
            return todayRegNum;
        }
    }
}
