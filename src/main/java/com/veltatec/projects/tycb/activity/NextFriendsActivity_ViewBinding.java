/*
 * Binds NextFriendsActivity's refresh layout, list, empty-state layout and title toolbar from its
 * window, or from a given root view, and clears them again on unbind. The lookups are required, so
 * a missing id or a wrong view type stops binding.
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

public class NextFriendsActivity_ViewBinding implements Unbinder {
  private NextFriendsActivity target;

  public NextFriendsActivity_ViewBinding(NextFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NextFriendsActivity_ViewBinding(NextFriendsActivity target, View source) {
    this.target = target;

    // Each quoted text names the field in the error raised when that id is missing or has another
    // view type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rl_show_hind = Utils.findRequiredViewAsType(source, R.id.rl_show_hind, "field 'rl_show_hind'", RelativeLayout.class);
    target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
  }

  @Override
  public void unbind() {
    NextFriendsActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.rl_show_hind = null;
    target.top_s_title_toolbar = null;
  }
}
