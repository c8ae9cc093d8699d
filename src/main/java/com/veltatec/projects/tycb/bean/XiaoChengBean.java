package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class XiaoChengBean {
    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
