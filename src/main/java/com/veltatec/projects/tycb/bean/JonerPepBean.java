/*
 * Models a participant list response: success and msg and, under data, a differPeopleNum count and
 * a list of users with avatar, nickname and an isLaunch flag.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class JonerPepBean {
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
        private int differPeopleNum;
        private List<ListBean> list;

        public int getDifferPeopleNum() {
            return differPeopleNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String headimg;
            /**
             * An int flag whose values come from the server; an absent key reads 0.
             */
            private int isLaunch;
            private String nickname;

            public String getHeadimg() {
                return headimg;
            }

            public int getIsLaunch() {
                return isLaunch;
            }

            public String getNickname() {
                return nickname;
            }

            /**
             * The only setter among these entries; it lets a caller replace the parsed nickname in
             * place while the other fields stay as parsed.
             */
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
