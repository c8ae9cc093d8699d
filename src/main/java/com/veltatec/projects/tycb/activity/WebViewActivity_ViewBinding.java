/*
 * ButterKnife Unbinder that fills WebViewActivity's WebView, toolbar and progress-bar fields from
 * a view tree, using the decor view by default, and nulls them on unbind.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of the wrong type. Ids and field names differ,
    // e.g. R.id.webView fills wb_view.
    target.wb_view = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wb_view'", WebView.class);
    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    target.ProgressBarTest = Utils.findRequiredViewAsType(source, R.id.ProgressBarTest, "field 'ProgressBarTest'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Single use: target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb_view = null;
    target.topicsHeadToolbar = null;
    // After this, MyWebChromeClient's null check on the progress bar makes progress updates
    // no-ops.
    target.ProgressBarTest = null;
  }
}
