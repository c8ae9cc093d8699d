/*
 * Parses msg, success and a data object with random and token strings and an int status. Gson
 * matches each field to its key, and a missing status reads 0.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class WeChatBindBean {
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
        private String random;
        private int status;
        private String token;

        public String getRandom() {
            return random;
        }

        public int getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }
    }
}
