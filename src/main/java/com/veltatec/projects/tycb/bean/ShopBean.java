package com.veltatec.projects.tycb.bean;

/** Goods response; no member is read. */
public class ShopBean {
}
