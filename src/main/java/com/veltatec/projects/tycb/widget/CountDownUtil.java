package com.veltatec.projects.tycb.widget;

/**
 * Holds the callback type of CountDownView.
 */
public class CountDownUtil {

    public interface CallTimeFinshBack {
        void finshTime();

        void getTime(long time);
    }
}
