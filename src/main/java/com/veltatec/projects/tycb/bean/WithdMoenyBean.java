/*
 * Parses success and a data object that wraps config, which holds min and rate as strings; no msg
 * field is declared. Reading getData().getConfig().getMin() needs both data and config present,
 * since Gson leaves absent objects null.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class WithdMoenyBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private ConfigBean config;

        public ConfigBean getConfig() {
            return config;
        }

        public static class ConfigBean {
            private String min;
            private String rate;

            public String getMin() {
                return min;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}
