/*
 * Parses msg, success and a data object wrapping a records list. Gson fills every field from the
 * key of the same name, and a missing records key leaves getRecords() null.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class ZgJngReceodBean {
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One record. isDeliver is an int that reads 0 when absent, while the ids, info and
         * winCode stay strings.
         */
        public static class RecordsBean {
            private int isDeliver;
            private String pointLotteryId;
            private String pointLotteryInfo;
            private String winCode;
            private String winnerId;

            public int getIsDeliver() {
                return isDeliver;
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

            public String getWinnerId() {
                return winnerId;
            }
        }
    }
}
