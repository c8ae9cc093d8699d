/*
 * Parses an int code and a data object of versionName, content and downloadUrl strings. With no
 * data key, getData() returns null, and a missing code reads 0.
 */
package com.veltatec.projects.tycb.bean;

/** Result of the app version check. */
public class VersionUpdateBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versionName;
        private String content;
        private String downloadUrl;

        public String getVersionName() {
            return versionName;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
