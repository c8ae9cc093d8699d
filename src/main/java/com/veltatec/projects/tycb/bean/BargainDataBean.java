/*
 * Response whose data wraps a list of records, each a classId and className string pair.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class BargainDataBean {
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * classId is a string, not a number, so ids are compared as text.
             */
            private String classId;
            private String className;

            public String getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }
        }
    }
}
