/*
 * Reads a single address record under data plus a success flag; address and full_address are
 * separate strings.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class DefaultBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String address;
        private String full_address;
        /**
         * An int that defaults to 0 when absent, so an id of 0 alone does not prove a record was
         * sent.
         */
        private int id;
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

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
