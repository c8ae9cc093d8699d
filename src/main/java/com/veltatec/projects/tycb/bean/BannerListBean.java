package com.veltatec.projects.tycb.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/** One XBanner picture built from an image URL. */
public class BannerListBean extends SimpleBannerInfo {
    private String images;

    public void setImages(String images) {
        this.images = images;
    }

    @Override
    public Object getXBannerUrl() {
        return images;
    }
}
