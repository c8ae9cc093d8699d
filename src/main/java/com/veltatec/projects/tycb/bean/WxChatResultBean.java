package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class WxChatResultBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
