package com.veltatec.projects.tycb.bean;

/** Plain code/message response, also parsed by TokenInterceptor. */
public class BaseBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
