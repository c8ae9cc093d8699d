/*
 * Shows a countdown as two-digit hour, minute and second text, refreshing the three views on each
 * tick and passing the remaining milliseconds and the finish event on to a Callback, which must be
 * non-null.
 */
package com.veltatec.projects.tycb.widget;

import android.widget.TextView;

public class CountDownHourMinuteSecond extends CoutDownParent {


    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    private Callback callback;

    public CountDownHourMinuteSecond(long millisInFuture, long countDownInterval, TextView hourView, TextView minuteView, TextView secondView, Callback callback) {
        super(millisInFuture, countDownInterval);
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Milliseconds are cut to whole seconds first, so 90500 ms becomes 90 s and shows 00, 01,
        // 30.
        dealTime(millisUntilFinished/1000,hourView,minuteView,secondView);
        // The callback gets the raw milliseconds, not the rounded seconds shown.
        callback.getTime(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        callback.onFinshBack();
    }

    public void dealTime(long time,TextView hourView,TextView minuteView,TextView secondView) {

        StringBuffer day = new StringBuffer();
        if(time == 0) {
            hourView.setText("00");
            minuteView.setText("00");
            secondView.setText("00");
        }else {
            // Hours exclude whole days and so stay below 24: 90061 s gives 1 day, then 01, 01, 01
            // in the views.
            long days    = time / (60 * 60 * 24);
            long hours   = (time % (60 * 60 * 24)) / (60 * 60);
            long minutes = (time % (60 * 60 * 24)) % (60 * 60) / 60;
            long second  = (time  % (60 * 60 * 24)) % (60 * 60) % 60;
            day.append(days);
            String hourStr = timeStrFormat(String.valueOf(hours));
            hourView.setText(hourStr);
            String minStr = timeStrFormat(String.valueOf(minutes));
            minuteView.setText(minStr);
            String secStr = timeStrFormat(String.valueOf(second));
            secondView.setText(secStr);
        }
    }

    /**
     * Adds a leading zero only to one-character strings, so 5 becomes 05 while 12 or 100 pass
     * unchanged.
     */
    private static String timeStrFormat(String str) {
        if (str.length() == 1) {
            str = "0" + str;
        }
        return str;
    }
    /**
     * Implementations receive each tick's remaining time and the end of the countdown.
     */
    interface Callback {
        public void getTime(long time);
        public void onFinshBack();
    }

    public long getTime(long time) {
        return time;
    }
}
