package com.veltatec.projects.tycb.bean;

/** Error body of a response whose code is not 10000. */
public class ErrorCodeBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
