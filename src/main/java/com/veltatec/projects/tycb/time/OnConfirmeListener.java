package com.veltatec.projects.tycb.time;

/**
 * Receives the date chosen in AlertView, as "yyyy-MM".
 */
public interface OnConfirmeListener {
    void result(String time);
}
