/*
 * Generated ButterKnife binding that looks up the five views of BargainListActivity by id, writes
 * them into its package-private fields and clears them on unbind.
 */
package com.veltatec.projects.tycb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class BargainListActivity_ViewBinding implements Unbinder {
  private BargainListActivity target;

  public BargainListActivity_ViewBinding(BargainListActivity target) {
    // With no explicit source, lookups run against the window's decor view, so setContentView must
    // already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public BargainListActivity_ViewBinding(BargainListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when an id is absent or its
    // view is of another type.
    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rl_show_hind = Utils.findRequiredViewAsType(source, R.id.rl_show_hind, "field 'rl_show_hind'", RelativeLayout.class);
    target.tv_pep_nums_kkk = Utils.findRequiredViewAsType(source, R.id.tv_pep_nums_kkk, "field 'tv_pep_nums_kkk'", TextView.class);
  }

  @Override
  public void unbind() {
    BargainListActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicsHeadToolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rl_show_hind = null;
    target.tv_pep_nums_kkk = null;
  }
}
