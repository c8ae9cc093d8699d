/*
 * Changes the status and navigation bars by setting or clearing system UI flags on the decor view
 * while leaving flags set earlier in place. setTranslucent and
 * setTranslucentForImageViewInFragment both go through setStatusBarColor, which on API 21+ lets
 * the content extend under the status bar and colours the bar, and below that falls back to the
 * translucent-status window flag. The light-status-bar flag is only touched on API 23+.
 */
package com.veltatec.projects.tycb.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status and navigation bar styling.
 */
public class StatusBarUtil {
    /** Dark status bar icons (API 23+). */
    public static void setStatusBarLightMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Transparent status bar; the content is laid out beneath it. */
    public static void setTranslucent(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    public static void hideBottomUIMenu(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Sticky immersive mode: a swipe from the edge shows the navigation bar briefly, then it
        // hides again.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Status bar of black at the given alpha over the content; needOffsetView (may be null) moves down below it. */
    public static void setTranslucentForImageViewInFragment(Activity activity, int alpha, View needOffsetView) {
        setStatusBarColor(activity, Color.argb(alpha, 0, 0, 0));
        if (needOffsetView != null) {
            // Looks up the platform status_bar_height dimen; each call adds that height to the top
            // margin again, so two calls for one view push it down twice, and the view's layout
            // params must be MarginLayoutParams.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ((ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams()).topMargin += activity.getResources().getDimensionPixelSize(id);
        }
    }

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // dark = true sets the flag, giving dark icons on a light bar; false clears it for
            // light icons.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(color);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
