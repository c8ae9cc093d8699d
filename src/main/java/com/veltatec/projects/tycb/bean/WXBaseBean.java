/*
 * Parses message, success and data as a plain string; an object under data makes Gson throw
 * instead.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class WXBaseBean {
    private String data;
    private String message;
    private boolean success;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
