package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class WithedMoneyBean {
    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
