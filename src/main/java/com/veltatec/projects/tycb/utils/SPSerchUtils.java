/*
 * Keeps the history as one string of keywords joined by the unit-separator character under a
 * single key; save reads it back, reorders it and rewrites it whole.
 */
package com.veltatec.projects.tycb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search history: up to 10 keywords, newest first, no duplicates, in its own prefs file.
 */
public class SPSerchUtils {
    private static final String KEY = "history";
    private static final String SEP = "\u001F";
    private static final int MAX = 10;
    /**
     * Built once from the application context, so the singleton holds no activity.
     */
    private static SPSerchUtils instance;
    private final SharedPreferences sp;

    private SPSerchUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static SPSerchUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPSerchUtils(context);
        }
        return instance;
    }

    public void save(String keyword) {
        List<String> list = new ArrayList<>(Arrays.asList(getHistoryList()));
        // Moves an existing keyword to the front: with [a, b, c], save(b) gives [b, a, c].
        list.remove(keyword);
        list.add(0, keyword);
        if (list.size() > MAX) {
            list = list.subList(0, MAX);
        }
        sp.edit().putString(KEY, TextUtils.join(SEP, list)).apply();
    }

    public void cleanHistory() {
        sp.edit().clear().apply();
    }

    public String[] getHistoryList() {
        String history = sp.getString(KEY, "");
        // Splitting "" would yield one empty entry, so an empty store returns an empty array
        // instead.
        return history.isEmpty() ? new String[0] : history.split(SEP);
    }
}
