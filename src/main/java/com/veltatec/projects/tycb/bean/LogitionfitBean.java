/*
 * Models a shipment tracking response: success and message at top level and, under data, a
 * delivery number, carrier name and a trace object that wraps the list of tracking steps.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class LogitionfitBean {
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
        private String delivery_no;
        private String express_company_name;
        /**
         * Two levels sit between data and the steps, so reach them through getTrace().getList()
         * and check each for null.
         */
        private TraceBean trace;

        public String getDelivery_no() {
            return delivery_no;
        }

        public String getExpress_company_name() {
            return express_company_name;
        }

        public TraceBean getTrace() {
            return trace;
        }

        public static class TraceBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /**
                 * Kept as a string, so ordering or formatting requires parsing.
                 */
                private String datetime;
                private String remark;

                public String getDatetime() {
                    return datetime;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}
