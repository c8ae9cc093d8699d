/*
 * Payment response whose payData is a nested object of named fields rather than a single string,
 * alongside the order id, success flag and message.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class AppWxBean {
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
        private PayDataBean payData;

        public String getOrderId() {
            return orderId;
        }

        public PayDataBean getPayData() {
            return payData;
        }

        /**
         * Field names must match the JSON keys exactly, because Gson maps fields by name when no
         * annotation renames them.
         */
        public static class PayDataBean {
            private String appId;
            private String nonceStr;
            private String packageValue;
            private String partnerId;
            private String prepayId;
            private String sign;
            /**
             * timeStamp is a long, so a JSON number is read directly; code that needs it as text
             * must convert it.
             */
            private long timeStamp;

            public String getAppId() {
                return appId;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getPackageValue() {
                return packageValue;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getSign() {
                return sign;
            }

            public long getTimeStamp() {
                return timeStamp;
            }
        }
    }
}
