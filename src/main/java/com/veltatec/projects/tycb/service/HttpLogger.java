package com.veltatec.projects.tycb.service;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends OkHttp log lines to Logcat under one tag, so they can be filtered easily.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    /**
     * Log a message at the DEBUG level.
     *
     * @param message the full text or continuation text to log.
     */
    @Override
    public void log(String message) {
        // The log is written at DEBUG level with no build-type check, so it is produced in every
        // build.
        Log.d("HttpLogInfo",message);
    }
}
