package com.veltatec.projects.tycb.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Locks the "send code" TextView and shows the seconds left until it may be used again.
 */
public class MsgCountDownTimer extends CountDownTimer {
    private TextView textView;
    private CharSequence text;

    public MsgCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(text);
    }
}
