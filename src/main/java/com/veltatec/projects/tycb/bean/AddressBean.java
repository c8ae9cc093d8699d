/*
 * Holds a decoded address-list response: a numeric code, a message, and a data object that wraps
 * the list of addresses.
 */
package com.veltatec.projects.tycb.bean;

import java.io.Serializable;
import java.util.List;

/** Gson model of a server response. */
public class AddressBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * ListBean implements Serializable, so a single address can be put into an Intent or
         * Bundle; the enclosing types are not serializable.
         */
        public static class ListBean implements Serializable {
            private String address;
            private String full_address;
            private int id;
            /**
             * is_default is an int flag rather than a boolean, so callers compare its value
             * instead of testing it as true or false.
             */
            private int is_default;
            private String mobile;
            private String name;

            public String getAddress() {
                return address;
            }

            public String getFull_address() {
                return full_address;
            }

            public int getId() {
                return id;
            }

            public int getIs_default() {
                return is_default;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }
        }
    }
}
