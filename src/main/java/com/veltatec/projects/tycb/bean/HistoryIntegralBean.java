/*
 * Reads point totals for four periods under data, each an int, with success and msg at top level.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class HistoryIntegralBean {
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
         * If data is missing, getData returns null, so check it before reading any total; a single
         * missing total reads as 0.
         */
        private int dayPoint;
        private int monthPoint;
        private int quarterPoint;
        private int yearPoint;

        public int getDayPoint() {
            return dayPoint;
        }

        public int getMonthPoint() {
            return monthPoint;
        }

        public int getQuarterPoint() {
            return quarterPoint;
        }

        public int getYearPoint() {
            return yearPoint;
        }
    }
}
