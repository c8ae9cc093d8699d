/*
 * Reads an int code, a message, and data as a plain string; an object in data makes parsing fail.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class JiaoYanMeBean {
    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
