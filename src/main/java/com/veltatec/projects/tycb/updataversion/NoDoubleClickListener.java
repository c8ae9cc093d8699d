package com.veltatec.projects.tycb.updataversion;

import android.view.View;

/**
 * Click listener that ignores clicks within a second of the last handled one.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
