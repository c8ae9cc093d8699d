/*
 * Parses message, success and an outer data object that holds an order_id and a nested data object
 * of payment request fields. DataBeanX and DataBean are distinct classes for the two levels, and
 * both are read from keys named data. Gson fills every field by name except packageX.
 */
package com.veltatec.projects.tycb.bean;

import com.google.gson.annotations.SerializedName;

/** Gson model of a server response. */
public class WXBackBean {
    private DataBeanX data;
    private String message;
    private boolean success;

    public DataBeanX getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBeanX {
        private DataBean data;
        private String order_id;

        public DataBean getData() {
            return data;
        }

        public String getOrder_id() {
            return order_id;
        }

        public static class DataBean {
            private String appid;
            private String noncestr;
            /**
             * package is a Java keyword and cannot name a field, so SerializedName binds the JSON
             * key package to packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String partnerid;
            private String prepayid;
            private String sign;
            /**
             * timestamp is a long, and a missing key gives 0.
             */
            private long timestamp;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public long getTimestamp() {
                return timestamp;
            }
        }
    }
}
