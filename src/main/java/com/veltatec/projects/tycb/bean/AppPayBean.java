/*
 * Payment response: data holds an order id and payData as one opaque string, unlike AppWxBean,
 * where payData is a structured object.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class AppPayBean {
    private DataBean data;
    private String msg;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String orderId;
        private String payData;

        public String getOrderId() {
            return orderId;
        }

        public String getPayData() {
            return payData;
        }
    }
}
