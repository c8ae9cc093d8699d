package com.veltatec.projects.tycb.widget;

import android.os.CountDownTimer;

/**
 * Common parent of the countdown timers of this package.
 */
public abstract class CoutDownParent extends CountDownTimer {

    public CoutDownParent(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
