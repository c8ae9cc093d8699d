/*
 * Returns this app's versionName from the package manager, or an empty string if its own package
 * cannot be found.
 */
package com.veltatec.projects.tycb.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App package information.
 */
public class SystemUtils {
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
