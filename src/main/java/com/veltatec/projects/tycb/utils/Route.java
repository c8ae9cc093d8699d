package com.veltatec.projects.tycb.utils;

/**
 * Double-submit guard.
 */
public class Route {
    private static long lastClickTime;

    /** True when less than a second has passed since the last accepted click. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
