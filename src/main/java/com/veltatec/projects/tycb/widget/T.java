package com.veltatec.projects.tycb.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper that keeps the last toast so a new one or hind() can cancel it.
 */
public class T {
    private static Toast toast;

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        hind();
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }

    public static void hind() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
