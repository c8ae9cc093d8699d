package org.litepal;

import android.content.Context;

/** Stand-in for the LitePal library: hands out the context stored by LitePal.initialize. */
public class LitePalApplication {
    static Context context;

    public static Context getContext() {
        return context;
    }
}
