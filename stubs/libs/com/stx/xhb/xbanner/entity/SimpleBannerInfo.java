package com.stx.xhb.xbanner.entity;

/** Stand-in for the XBanner library: base class of the app's banner models. */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
