package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class CanYuChouBean {
    private String msg;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
