/*
 * Looks up the eight views MyPerformActivity reads by id: the refresh layout, the list, the
 * empty-state layout, the toolbar and four text views. It stores them into the activity's
 * package-visible fields. unbind nulls every one of them and drops the target, so bindings can be
 * cleared only once.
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

public class MyPerformActivity_ViewBinding implements Unbinder {
  private MyPerformActivity target;

  public MyPerformActivity_ViewBinding(MyPerformActivity target) {
    // The decor view is the lookup root, so this must run after setContentView, as
    // MyPerformActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public MyPerformActivity_ViewBinding(MyPerformActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here at bind time, rather than later as a null
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rl_show_hind = Utils.findRequiredViewAsType(source, R.id.rl_show_hind, "field 'rl_show_hind'", RelativeLayout.class);
    target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
    target.tv_now_time = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tv_now_time'", TextView.class);
    target.tv_nums_bi = Utils.findRequiredViewAsType(source, R.id.tv_nums_bi, "field 'tv_nums_bi'", TextView.class);
    target.tv_zongjia_money = Utils.findRequiredViewAsType(source, R.id.tv_zongjia_money, "field 'tv_zongjia_money'", TextView.class);
    target.tv_yong_jinsdf = Utils.findRequiredViewAsType(source, R.id.tv_yong_jinsdf, "field 'tv_yong_jinsdf'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPerformActivity target = this.target;
    // target is nulled before the fields, so a repeat call sees null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.rl_show_hind = null;
    target.top_s_title_toolbar = null;
    target.tv_now_time = null;
    target.tv_nums_bi = null;
    target.tv_zongjia_money = null;
    target.tv_yong_jinsdf = null;
  }
}
