/*
 * Parses message, success and a data object wrapping a list of entries, each with account_data,
 * create_time and type_name strings. Gson matches the snake_case keys by field name. A missing
 * data or list leaves its getter returning null, so callers should check before iterating.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class YuEBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String account_data;
            private String create_time;
            private String type_name;

            public String getAccount_data() {
                return account_data;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getType_name() {
                return type_name;
            }
        }
    }
}
