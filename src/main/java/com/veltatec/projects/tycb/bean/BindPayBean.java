/*
 * Reads a success flag plus a numeric status nested under data; data is null when the key is
 * missing, so check it before getStatus.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class BindPayBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
