/*
 * Models a list response of open orders: success and msg at top level and, under data, a
 * launchUserNum count plus a list of entries with user name, avatar, order id and timing. Each
 * value is filled only by deserialization.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class DetainListBean {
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
        private int launchUserNum;
        private List<ListBean> list;

        public int getLaunchUserNum() {
            return launchUserNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * differPeopleNum and orderCloseTime are ints; missing keys leave 0.
             */
            private int differPeopleNum;
            private String headimg;
            private String nickname;
            private int orderCloseTime;
            /**
             * Kept as a string, so ids with leading zeros or beyond long range survive unchanged.
             */
            private String orderId;

            public int getDifferPeopleNum() {
                return differPeopleNum;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public int getOrderCloseTime() {
                return orderCloseTime;
            }

            public String getOrderId() {
                return orderId;
            }
        }
    }
}
