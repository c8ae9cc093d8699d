/*
 * Parses a response whose data is a list of entries, each with noticeContent text and an int
 * noticeType, plus msg and success. Gson sets the fields from keys of the same names.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class PinGouMessBean {
    private List<DataBean> data;
    private String msg;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String noticeContent;
        private int noticeType;

        public String getNoticeContent() {
            return noticeContent;
        }

        public int getNoticeType() {
            return noticeType;
        }
    }
}
