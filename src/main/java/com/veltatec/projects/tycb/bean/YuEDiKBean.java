/*
 * Parses message, success and a data object holding only an order_id string; a reply without data
 * leaves getData() null.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class YuEDiKBean {
    private DataBean data;
    private String message;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
