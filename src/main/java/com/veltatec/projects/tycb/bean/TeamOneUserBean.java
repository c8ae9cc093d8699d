/*
 * Parses msg, success and a list of user entries, each with headimg, nickname and reg_time strings
 * and teamNum and userId ints. Gson sets fields from same-named keys, and the names mix snake_case
 * reg_time with camelCase, so each name must match its key exactly.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class TeamOneUserBean {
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
        private String nickname;
        private String reg_time;
        private int teamNum;
        private int userId;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReg_time() {
            return reg_time;
        }

        public int getTeamNum() {
            return teamNum;
        }

        public int getUserId() {
            return userId;
        }
    }
}
