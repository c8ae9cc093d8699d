/*
 * Banner list response whose records double as XBanner entries, so the record list can be handed
 * to the banner view directly.
 */
package com.veltatec.projects.tycb.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

/** Gson model of a server response. */
public class BannListBean {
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

        /**
         * Extending SimpleBannerInfo lets XBanner read each record's picture through
         * getXBannerUrl, which returns imgs; type and url play no part in what the banner shows.
         */
        public static class RecordsBean extends SimpleBannerInfo {
            private String imgs;
            private int type;
            private String url;

            public String getImgs() {
                return imgs;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            @Override
            public Object getXBannerUrl() {
                return imgs;
            }
        }
    }
}
