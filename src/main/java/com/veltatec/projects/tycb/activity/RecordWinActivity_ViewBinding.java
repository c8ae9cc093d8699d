/*
 * Fills RecordWinActivity's four view fields from their ids in a view tree and clears them on
 * unbind. Each lookup is required and typed, so a missing or mistyped view fails at bind time. A
 * second unbind throws, because target is cleared on the first call.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class RecordWinActivity_ViewBinding implements Unbinder {
  private RecordWinActivity target;

  @UiThread
  public RecordWinActivity_ViewBinding(RecordWinActivity target) {
    // The window's decor view is the lookup root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordWinActivity_ViewBinding(RecordWinActivity target, View source) {
    this.target = target;

    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The view found must implement RefreshLayout, since the field is typed by that interface.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_hind_show = Utils.findRequiredViewAsType(source, R.id.ll_hind_show, "field 'll_hind_show'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordWinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so calling unbind twice reaches the null check and throws.
    this.target = null;

    target.topicsHeadToolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.ll_hind_show = null;
  }
}
