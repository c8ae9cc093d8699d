package com.veltatec.projects.tycb.bean;

/** Category response; no member is read. */
public class ClassifyBean {
}
