/*
 * Shows a web page in an in-app WebView, taking the URL and toolbar title from Intent extras.
 * bindView sets the toolbar back action and the WebView settings, and loads the URL only when both
 * extras are present. It then installs a client that keeps link navigation inside this WebView and
 * a chrome client that drives the progress bar. Back, from the toolbar or the hardware key, steps
 * through WebView history and finishes the activity when there is no history left.
 */
package com.veltatec.projects.tycb.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class WebViewActivity extends Activity {

    @BindView(R.id.webView)
    WebView wb_view;
    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar topicsHeadToolbar;
    @BindView(R.id.ProgressBarTest)
    ProgressBar ProgressBarTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        bindView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void bindView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // With no title extra the toolbar keeps whatever title the layout gives it.
        if (title != null) {
            topicsHeadToolbar.setMainTitle(title);
        }
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toolbar back goes one page back in the WebView when it can, and otherwise closes
                // the activity.
                if (wb_view.canGoBack()) {
                    wb_view.goBack();
                } else {
                    finish();
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is turned on only for debuggable builds, and only on KitKat
            // and later where that static method exists.
            if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        wb_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wb_view.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        wb_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wb_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb_view.getSettings().setBuiltInZoomControls(true);
        wb_view.getSettings().setSupportZoom(true);
        // A wide viewport together with overview mode fits pages to the screen width.
        wb_view.getSettings().setUseWideViewPort(true);
        wb_view.getSettings().setLoadWithOverviewMode(true);
        wb_view.getSettings().setGeolocationEnabled(true);
        wb_view.getSettings().setDomStorageEnabled(true);
        wb_view.requestFocus();
        wb_view.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        wb_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wb_view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Both extras are needed: with a URL but no title, nothing is loaded.
        if (title != null && url != null) {
            wb_view.loadUrl(url);// 设置显示网页内容,显示网络页面
        }

        wb_view.setWebChromeClient(new MyWebChromeClient());
        wb_view.setWebViewClient(new MyWebViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed when the WebView has history. With no history the activity finishes and
        // the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wb_view.canGoBack()) {
                wb_view.goBack(); // goBack()表示返回webView的上一页面
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loading the URL in the same view and returning true keeps navigation inside this WebView
     * instead of handing it to another app.
     */
    private class MyWebViewClient extends WebViewClient { // 设置不用系统浏览器打开,直接显示在当前Webview
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
            // On any SSL certificate error the load is cancelled, so that page is not shown.
            handler.cancel();
        }
    }

    private class MyWebChromeClient extends WebChromeClient { // 监听网页加载进度使ProgressBar显示出来

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Skips the update while the bound field is null.
            if (ProgressBarTest != null) {
                // At 100 the bar is hidden. Any other value shows the bar set to that value, e.g.
                // 40 shows it at 40.
                if (newProgress == 100) {
                    // 网页加载完毕,关闭ProgressBar
                    ProgressBarTest.setVisibility(View.GONE);
                } else {
                    // 网页正在加载,打开ProgressBarTest
                    ProgressBarTest.setVisibility(View.VISIBLE);
                    // 设置ProgressBar的进度,0-100
                    ProgressBarTest.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            // Keeps the default handling of JavaScript alerts.
            return super.onJsAlert(view, url, message, result);
        }

    }
}
