/*
 * Binds ShopDetailsActivity the same way: nine views are written into activity fields by id, and
 * three click targets, none of them stored in the activity, get debounced listeners that all
 * forward to onViewClicked(View). Their references are held here so unbind() can detach the
 * listeners. unbind clears the activity's fields, then those listeners, and throws if it runs a
 * second time.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.veltatec.projects.tycb.R;

/**
 * Binds the views of ShopDetailsActivity and routes its clicks to onViewClicked.
 */
public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  private View rlBackUpView;

  private View rlCanyuPView;

  private View rlShareShopsView;

  /**
   * Searches the window's decor view, so it must be called after setContentView.
   */
  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws when its id is missing or the view has the wrong type, so a renamed or
   * removed view in the layout fails here.
   */
  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // xbanner is typed as the third-party XBanner, so the layout must declare that class or a
    // subclass of it.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.iv_default_data = Utils.findRequiredViewAsType(source, R.id.iv_default_data, "field 'iv_default_data'", ImageView.class);
    target.tv_name_sajsd = Utils.findRequiredViewAsType(source, R.id.tv_name_sajsd, "field 'tv_name_sajsd'", TextView.class);
    target.tv_mdoney_num_a = Utils.findRequiredViewAsType(source, R.id.tv_mdoney_num_a, "field 'tv_mdoney_num_a'", TextView.class);
    target.tv_yuanjia_d = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia_d, "field 'tv_yuanjia_d'", TextView.class);
    target.tv_kuaidi_ldkf = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_ldkf, "field 'tv_kuaidi_ldkf'", TextView.class);
    target.rv_detaidles_p = Utils.findRequiredViewAsType(source, R.id.rv_detaidles_p, "field 'rv_detaidles_p'", RecyclerView.class);
    target.tv_sell_num = Utils.findRequiredViewAsType(source, R.id.tv_sell_num, "field 'tv_sell_num'", TextView.class);
    target.wrefresh_view = Utils.findRequiredViewAsType(source, R.id.wrefresh_view, "field 'wrefresh_view'", SwipeRefreshLayout.class);
    // The three rows bound from here on are only click targets, so onViewClicked must tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_back_up, "method 'onViewClicked'");
    rlBackUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_canyu_p, "method 'onViewClicked'");
    rlCanyuPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_shops, "method 'onViewClicked'");
    rlShareShopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Calling this twice throws; after it runs, each of the nine fields in the activity reads as
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
    target.iv_default_data = null;
    target.tv_name_sajsd = null;
    target.tv_mdoney_num_a = null;
    target.tv_yuanjia_d = null;
    target.tv_kuaidi_ldkf = null;
    target.rv_detaidles_p = null;
    target.tv_sell_num = null;
    target.wrefresh_view = null;

    // Detaching the listeners releases the anonymous callbacks that keep a reference to the
    // activity.
    rlBackUpView.setOnClickListener(null);
    rlBackUpView = null;
    rlCanyuPView.setOnClickListener(null);
    rlCanyuPView = null;
    rlShareShopsView.setOnClickListener(null);
    rlShareShopsView = null;
  }
}
