/*
 * Connects ShopClassifyActivity's annotated fields and click handler to the views in its layout,
 * and undoes that connection. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it to the target. Taps on tv_zonghe_ck, rl_sell_ck and rl_price_ck all
 * go to onViewClicked. unbind nulls every bound field, detaches the three click listeners and may
 * run only once.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class ShopClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards means the bindings are already cleared.
   */
  private ShopClassifyActivity target;

  /**
   * This field and the two below keep the three clickable views so that unbind can remove their
   * listeners.
   */
  private View view2131231589;

  private View view2131231186;

  private View view2131231180;

  @UiThread
  public ShopClassifyActivity_ViewBinding(ShopClassifyActivity target) {
    // Searches the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassifyActivity_ViewBinding(final ShopClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    // tv_zonghe_ck is both a bound field and a click source, so one lookup serves for both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_zonghe_ck, "field 'tv_zonghe_ck' and method 'onViewClicked'");
    target.tv_zonghe_ck = Utils.castView(view, R.id.tv_zonghe_ck, "field 'tv_zonghe_ck'", TextView.class);
    view2131231589 = view;
    // DebouncingOnClickListener guards against taps that repeat in quick succession before it
    // passes the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_xiao_up = Utils.findRequiredViewAsType(source, R.id.iv_xiao_up, "field 'iv_xiao_up'", ImageView.class);
    target.iv_xiao_down = Utils.findRequiredViewAsType(source, R.id.iv_xiao_down, "field 'iv_xiao_down'", ImageView.class);
    target.iv_price_up = Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'iv_price_up'", ImageView.class);
    target.iv_price_down = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'iv_price_down'", ImageView.class);
    target.tv_xiao_text = Utils.findRequiredViewAsType(source, R.id.tv_xiao_text, "field 'tv_xiao_text'", TextView.class);
    target.tv_price_text = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tv_price_text'", TextView.class);
    target.rl_shosssw_hind = Utils.findRequiredViewAsType(source, R.id.rl_shosssw_hind, "field 'rl_shosssw_hind'", RelativeLayout.class);
    target.recycd_lerview = Utils.findRequiredViewAsType(source, R.id.recycd_lerview, "field 'recycd_lerview'", RecyclerView.class);
    target.refres_hLayout = Utils.findRequiredViewAsType(source, R.id.refres_hLayout, "field 'refres_hLayout'", SmartRefreshLayout.class);
    // rl_sell_ck and rl_price_ck have no field on the activity; they are looked up only to attach
    // click listeners.
    view = Utils.findRequiredView(source, R.id.rl_sell_ck, "method 'onViewClicked'");
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price_ck, "method 'onViewClicked'");
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassifyActivity target = this.target;
    // A second call to unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets is what makes the check above fail on a repeat call.
    this.target = null;

    target.topicsHeadToolbar = null;
    target.tv_zonghe_ck = null;
    target.iv_xiao_up = null;
    target.iv_xiao_down = null;
    target.iv_price_up = null;
    target.iv_price_down = null;
    target.tv_xiao_text = null;
    target.tv_price_text = null;
    target.rl_shosssw_hind = null;
    target.recycd_lerview = null;
    target.refres_hLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
  }
}
