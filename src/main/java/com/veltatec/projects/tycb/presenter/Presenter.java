/*
 * Lifecycle and wiring contract for the presenters: a view and an incoming intent are attached,
 * and onStart has an empty default.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Intent;

import com.veltatec.projects.tycb.view.View;

/** Lifecycle contract every presenter implements. */
public interface Presenter {
    void onCreate();

    default void onStart() {
    }

    void onStop();

    void pause();

    void attachView(View view);

    void attachIncomingIntent(Intent intent);
}
