/*
 * Reads success, msg and data as a list of strings; data is null when the key is absent.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class MyIntegralBean {
    private List<String> data;
    private String msg;
    private boolean success;

    public List<String> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
