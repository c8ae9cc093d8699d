/*
 * Wires the activity's four @BindView fields to views found in a layout, and clears them again on
 * unbind. A missing or wrongly typed view fails at construction, with a message that names the
 * field.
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

public class BalanceSubsidiaryActivity_ViewBinding implements Unbinder {
  private BalanceSubsidiaryActivity target;

  @UiThread
  public BalanceSubsidiaryActivity_ViewBinding(BalanceSubsidiaryActivity target) {
    // With no explicit root, the whole window's decor view is searched, so these ids must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceSubsidiaryActivity_ViewBinding(BalanceSubsidiaryActivity target, View source) {
    this.target = target;

    // Looks up the view by id and casts it to the field type, throwing if the id is absent or the
    // type differs.
    target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_emview = Utils.findRequiredViewAsType(source, R.id.rl_emview, "field 'rl_emview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceSubsidiaryActivity target = this.target;
    // target is nulled below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_s_title_toolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.rl_emview = null;
  }
}
