/*
 * Converts dp to whole pixels by scaling with screen density and rounding: 10 dp at density 2.75
 * gives 28.
 */
package com.veltatec.projects.tycb.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class PhoneUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
