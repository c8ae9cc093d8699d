/*
 * Wires LogisticsIftActivity's four view fields to views looked up by id, either from the activity
 * window's decor view or from a given root, and clears them again on unbind. Each lookup is
 * required and typed, and unbind may run only once.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class LogisticsIftActivity_ViewBinding implements Unbinder {
  private LogisticsIftActivity target;

  @UiThread
  public LogisticsIftActivity_ViewBinding(LogisticsIftActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsIftActivity_ViewBinding(LogisticsIftActivity target, View source) {
    this.target = target;

    target.lvTrace = Utils.findRequiredViewAsType(source, R.id.lvTrace, "field 'lvTrace'", ListView.class);
    target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
    target.tv_wuliu_way = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_way, "field 'tv_wuliu_way'", TextView.class);
    target.tv_wuliu_numb = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_numb, "field 'tv_wuliu_numb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsIftActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTrace = null;
    target.top_s_title_toolbar = null;
    target.tv_wuliu_way = null;
    target.tv_wuliu_numb = null;
  }
}
