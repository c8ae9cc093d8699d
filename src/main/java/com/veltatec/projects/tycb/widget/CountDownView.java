/*
 * Shows a live HH:MM:SS countdown in three digit TextViews separated by two colon TextViews.
 * setHourtMinuteAddsSecond starts a one-second CountDownTimer that redraws through show() and
 * passes each tick and the finish to the callback set by finshTime. endTime holds the deadline, so
 * re-attaching the view to a window restarts from the time really left, while detaching only
 * cancels the timer. setText clears both the deadline and the timer.
 */
package com.veltatec.projects.tycb.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Countdown shown as HH:MM:SS; hours are not wrapped at 24.
 */
public class CountDownView extends LinearLayout {
    private TextView[] digits = new TextView[3];
    private TextView[] colons = new TextView[2];
    private CountDownTimer timer;
    /**
     * Deadline on the SystemClock.elapsedRealtime clock. A value of 0 means there is no countdown
     * to resume on attach.
     */
    private long endTime;
    private CountDownUtil.CallTimeFinshBack callback;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int p = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            // Colons are added before the second and third digits, so the children run digit,
            // colon, digit, colon, digit.
            if (i > 0) {
                colons[i - 1] = new TextView(context);
                colons[i - 1].setText(":");
                colons[i - 1].setPadding(p, 0, p, 0);
                addView(colons[i - 1]);
            }
            digits[i] = new TextView(context);
            digits[i].setGravity(Gravity.CENTER);
            digits[i].setPadding(p, 0, p, 0);
            addView(digits[i]);
        }
        show(0);
    }

    public void setHourtMinuteAddsSecond(long millis) {
        // Cancels the old timer first so it does not keep writing to the digits alongside the new
        // one.
        if (timer != null) {
            timer.cancel();
        }
        show(millis);
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // resume in onAttachedToWindow stays accurate.
        endTime = SystemClock.elapsedRealtime() + millis;
        // start() calls onFinish() at once when millis <= 0, before callers set the callback.
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
                if (callback != null) {
                    callback.getTime(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Clearing the deadline keeps onAttachedToWindow from restarting a countdown that
                // has already finished.
                endTime = 0;
                show(0);
                if (callback != null) {
                    callback.finshTime();
                }
            }
        }.start();
    }

    public void setTextView(int textColorRes, int backgroundRes, int textSizeRes, int separatorColorRes) {
        // getDimension returns pixels, hence COMPLEX_UNIT_PX below. The separator colour goes to
        // the colons only, and the colons get no background.
        float size = getResources().getDimension(textSizeRes);
        for (TextView tv : digits) {
            tv.setTextColor(getResources().getColor(textColorRes));
            tv.setBackgroundResource(backgroundRes);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        for (TextView tv : colons) {
            tv.setTextColor(getResources().getColor(separatorColorRes));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /** Shows 00:00:00 and stops any running countdown. */
    public void setText() {
        endTime = 0;
        if (timer != null) {
            timer.cancel();
        }
        show(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes with what is left before the deadline. The value is clamped to 0, so a deadline
        // that passed while detached finishes at once.
        if (endTime > 0) {
            setHourtMinuteAddsSecond(Math.max(0, endTime - SystemClock.elapsedRealtime()));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void finshTime(CountDownUtil.CallTimeFinshBack callback) {
        this.callback = callback;
    }

    private void show(long millis) {
        // Integer division drops the partial second, and hours are not reduced modulo 24. For
        // example, 90061000 ms gives s = 90061, which shows as 25:01:01.
        long s = millis / 1000;
        digits[0].setText(String.format("%02d", s / 3600));
        digits[1].setText(String.format("%02d", s / 60 % 60));
        digits[2].setText(String.format("%02d", s % 60));
    }
}
