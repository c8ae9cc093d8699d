package org.litepal;

import android.content.Context;

/** Stand-in for the LitePal library: initialize only keeps the application context. */
public class LitePal {

    public static void initialize(Context context) {
        LitePalApplication.context = context.getApplicationContext();
    }
}
