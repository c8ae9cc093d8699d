/*
 * ButterKnife Unbinder that fills TodayAddActivity's four annotated view fields from a view tree
 * and clears them again. The one-argument constructor searches the activity's decor view. unbind
 * nulls target first, so it works once and a second call throws IllegalStateException.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class TodayAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; null marks the binding as cleared.
   */
  private TodayAddActivity target;

  @UiThread
  public TodayAddActivity_ViewBinding(TodayAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayAddActivity_ViewBinding(TodayAddActivity target, View source) {
    this.target = target;

    // Each id must exist in the searched tree with the stated type, or the lookup throws, and the
    // quoted text names the field in that failure.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rl_show_hind = Utils.findRequiredViewAsType(source, R.id.rl_show_hind, "field 'rl_show_hind'", RelativeLayout.class);
    target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
  }

  @Override
  public void unbind() {
    TodayAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity no longer holds its views.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rl_show_hind = null;
    target.top_s_title_toolbar = null;
  }
}
