/*
 * Holds the string name of one custom permission as a constant.
 */
package com.veltatec.projects.tycb;

public final class Manifest{
    public static final class permission{
        public static final String JPUSH_MESSAGE="com.veltatec.projects.tycb.JPUSH_MESSAGE";
    }
}
