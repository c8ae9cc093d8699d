package com.veltatec.projects.tycb.utils;

import android.app.Activity;
import android.content.Intent;

import com.veltatec.projects.tycb.activity.WebViewActivity;

/**
 * Opens a link in WebViewActivity.
 */
public class GoToPageUtil {
    public static void toWebView(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        // WebViewActivity loads only when both extras are set
        intent.putExtra("title", "");
        activity.startActivity(intent);
    }
}
