/*
 * Declares setters for hour, minute and second values and for combined display modes.
 */
package com.veltatec.projects.tycb.widget;

public interface CountDownInterface {
    void setHour(Long time);
    void setMinute(Long time);
    void setSecond(Long time);
    void setMillisecond();
    void setHourandMinuteandSecond();
    void setMinuteAddsSecond();
}
