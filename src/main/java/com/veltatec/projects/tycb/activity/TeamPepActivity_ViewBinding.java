/*
 * Fills TeamPepActivity's four @BindView fields from the activity's view tree and clears them
 * again in unbind(), which throws if it is called twice.
 */
package com.veltatec.projects.tycb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

/**
 * Binds TeamPepActivity's toolbar, list, refresh layout and empty-state layout.
 */
public class TeamPepActivity_ViewBinding implements Unbinder {
  private TeamPepActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public TeamPepActivity_ViewBinding(TeamPepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamPepActivity_ViewBinding(TeamPepActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view has another type; the recyclerview id
    // maps to the field recyclerView.
    target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_show_hind = Utils.findRequiredViewAsType(source, R.id.rl_show_hind, "field 'rl_show_hind'", RelativeLayout.class);
  }

  /**
   * Nulls only the activity's fields; no listeners are attached here, so none are removed.
   */
  @Override
  public void unbind() {
    TeamPepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.top_s_title_toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rl_show_hind = null;
  }
}
