/*
 * Reads an int code, a message and a token string under data; data is null when omitted, so check
 * it before getToken.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class MessageLoginBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
