package com.veltatec.projects.tycb.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DateUtils {
    /** The current month as "yyyy-MM", the format the date picker returns too. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    }
}
