/*
 * Binds BarterFriendActivity's view fields to views found by resource id under a root view, and
 * sends clicks on one view to the activity's onViewClicked. The constructor fills every field or
 * fails at once. unbind later nulls those fields and removes the listener, so each instance can be
 * unbound only once.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.widget.CountDownView;

/**
 * Keeps the bound activity and the one clickable view so unbind can undo exactly what the
 * constructor set up. A null target marks the binding as already cleared.
 */
public class BarterFriendActivity_ViewBinding implements Unbinder {
  private BarterFriendActivity target;

  private View view7f0903bb;

  @UiThread
  public BarterFriendActivity_ViewBinding(BarterFriendActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window. It has to be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarterFriendActivity_ViewBinding(final BarterFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text only names the field in that error message.
    target.tv_dangqia_price = Utils.findRequiredViewAsType(source, R.id.tv_dangqia_price, "field 'tv_dangqia_price'", TextView.class);
    target.kan_jidddndu_tiao = Utils.findRequiredViewAsType(source, R.id.kan_jidddndu_tiao, "field 'kan_jidddndu_tiao'", ProgressBar.class);
    target.iv_shaop_pic_kf = Utils.findRequiredViewAsType(source, R.id.iv_shaop_pic_kf, "field 'iv_shaop_pic_kf'", ImageView.class);
    target.tv_bar_name = Utils.findRequiredViewAsType(source, R.id.tv_bar_name, "field 'tv_bar_name'", TextView.class);
    target.tv_bar_priceews = Utils.findRequiredViewAsType(source, R.id.tv_bar_priceews, "field 'tv_bar_priceews'", TextView.class);
    target.tv_zui_kan_pric = Utils.findRequiredViewAsType(source, R.id.tv_zui_kan_pric, "field 'tv_zui_kan_pric'", TextView.class);
    target.tv_gift_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_shop_name, "field 'tv_gift_shop_name'", TextView.class);
    target.countdown_timer_hour = Utils.findRequiredViewAsType(source, R.id.countdown_timer_hour, "field 'countdown_timer_hour'", CountDownView.class);
    target.tv_inven_pep_num = Utils.findRequiredViewAsType(source, R.id.tv_inven_pep_num, "field 'tv_inven_pep_num'", TextView.class);
    target.tv_inven_price = Utils.findRequiredViewAsType(source, R.id.tv_inven_price, "field 'tv_inven_price'", TextView.class);
    target.tv_min_kan_price = Utils.findRequiredViewAsType(source, R.id.tv_min_kan_price, "field 'tv_min_kan_price'", TextView.class);
    target.rc_jilu_list = Utils.findRequiredViewAsType(source, R.id.rc_jilu_list, "field 'rc_jilu_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_baclkf_sjfg, "method 'onViewClicked'");
    view7f0903bb = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once. The anonymous listener captures
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BarterFriendActivity target = this.target;
    // A second call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dangqia_price = null;
    target.kan_jidddndu_tiao = null;
    target.iv_shaop_pic_kf = null;
    target.tv_bar_name = null;
    target.tv_bar_priceews = null;
    target.tv_zui_kan_pric = null;
    target.tv_gift_shop_name = null;
    target.countdown_timer_hour = null;
    target.tv_inven_pep_num = null;
    target.tv_inven_price = null;
    target.tv_min_kan_price = null;
    target.rc_jilu_list = null;
    target.refreshLayout = null;

    // Clearing the listener drops the view's reference to the activity, which the anonymous
    // listener held.
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
  }
}
