/*
 * Parses a response with msg, success and a data object holding team totals plus a list of
 * entries. Gson fills each private field from the JSON key of the same name. Keys missing from the
 * reply leave the strings and the list null and teamOrderNum 0.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class PerFormeceBean {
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
     * Totals arrive as strings except teamOrderNum, an int, so amounts are not parsed here.
     */
    public static class DataBean {
        private List<ListBean> list;
        private String subsidyPrice;
        private String teamOrderMoney;
        private int teamOrderNum;

        public List<ListBean> getList() {
            return list;
        }

        public String getSubsidyPrice() {
            return subsidyPrice;
        }

        public String getTeamOrderMoney() {
            return teamOrderMoney;
        }

        public int getTeamOrderNum() {
            return teamOrderNum;
        }

        /**
         * One entry in the list, with a creation time, a headimg string, a nickname and two amount
         * strings.
         */
        public static class ListBean {
            private String createTime;
            private String headimg;
            private String nickname;
            private String payPrice;
            private String subsidyPrice;

            public String getCreateTime() {
                return createTime;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getSubsidyPrice() {
                return subsidyPrice;
            }
        }
    }
}
