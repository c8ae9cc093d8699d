package com.veltatec.projects.tycb.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's internal and external cache folders.
 */
public class LocaUtil {
    private final Context context;

    public LocaUtil(Context context) {
        this.context = context;
    }

    public void clearAppCache() {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir is null when external storage is unavailable
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
