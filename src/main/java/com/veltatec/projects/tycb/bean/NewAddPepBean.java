/*
 * Reads success and msg plus data as a bare array of user entries, each with avatar, nickname, an
 * int lev and a reg_time string.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class NewAddPepBean {
    private List<DataBean> data;
    private String msg;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String headimg;
        /**
         * lev defaults to 0 when absent; reg_time keeps the server's key name and stays an
         * unparsed string.
         */
        private int lev;
        private String nickname;
        private String reg_time;

        public String getHeadimg() {
            return headimg;
        }

        public int getLev() {
            return lev;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReg_time() {
            return reg_time;
        }
    }
}
