/*
 * Reads a success flag and a single receiveCode string under data; both data and the code are null
 * when their keys are absent.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class CodeBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String receiveCode;

        public String getReceiveCode() {
            return receiveCode;
        }
    }
}
