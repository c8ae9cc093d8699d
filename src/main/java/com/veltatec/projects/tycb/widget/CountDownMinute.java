/*
 * Shows only the minute part of a countdown, as two digits, refreshed on each tick; the view
 * passed in is written to only when it is a TextView.
 */
package com.veltatec.projects.tycb.widget;

import android.view.View;
import android.widget.TextView;

public class CountDownMinute extends CoutDownParent {


	private View minuteView;

	public CountDownMinute(long millisInFuture, long countDownInterval,View minuteView) {
		super(millisInFuture, countDownInterval);
		this.minuteView = minuteView;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Any other view type is left untouched on every tick.
		if(minuteView instanceof TextView){
			((TextView)minuteView).setText(dealTime(millisUntilFinished/1000));
		}
	}

	@Override
	public void onFinish() {
		
	}

	public static String dealTime(long time) {

		StringBuffer minute = new StringBuffer();
		// Minutes within the current hour: 3725 s leaves 125 s after the hours, giving 2, shown as
		// 02.
		long m = (time  % (60 * 60 * 24)) % (60 * 60) / 60;
		String minStr = timeStrFormat(String.valueOf(m));
		minute.append(minStr);
		return minute.toString();
	}

	private static String timeStrFormat(String str) {
		if (str.length() == 1) {
			str = "0" + str;
		}
		return str;
	}

}
