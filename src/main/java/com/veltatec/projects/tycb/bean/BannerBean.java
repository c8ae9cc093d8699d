package com.veltatec.projects.tycb.bean;

/** Banner response; no member is read. */
public class BannerBean {
}
