/*
 * Connects SearchResultActivity's view fields and click handler to views in its layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it in the
 * activity. For the five clickable ids it also installs a listener that forwards the clicked view
 * to onViewClicked, and it keeps each clickable view so that unbind can later null the activity's
 * fields and detach those listeners, which is allowed once only.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.projects.tycb.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the bindings as already released.
   */
  private SearchResultActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; rl_sell_ck, rl_price_ck
   * and rl_back_kkkd have no field in the activity.
   */
  private View viewZongheCk;

  private View viewCloseSearch;

  private View viewPriceCk;

  private View viewSellCk;

  private View viewBack;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view has the wrong type; the description
    // string names the field or method in that failure.
    target.et_serch_shap_result = Utils.findRequiredViewAsType(source, R.id.et_serch_shap_result, "field 'et_serch_shap_result'", EditText.class);
    // tv_zonghe_ck is both a field and a click source, so it is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_zonghe_ck, "field 'tv_zonghe_ck' and method 'onViewClicked'");
    target.tv_zonghe_ck = Utils.castView(view, R.id.tv_zonghe_ck, "field 'tv_zonghe_ck'", TextView.class);
    viewZongheCk = view;
    // The debouncing listener ignores clicks that follow too closely after another, so rapid taps
    // on a sort button do not send several queries.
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
    view = Utils.findRequiredView(source, R.id.rl_closssse_sa, "field 'rl_closssse_sa' and method 'onViewClicked'");
    target.rl_closssse_sa = Utils.castView(view, R.id.rl_closssse_sa, "field 'rl_closssse_sa'", RelativeLayout.class);
    viewCloseSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_shosssw_hind = Utils.findRequiredViewAsType(source, R.id.rl_shosssw_hind, "field 'rl_shosssw_hind'", RelativeLayout.class);
    target.recycd_lerview = Utils.findRequiredViewAsType(source, R.id.recycd_lerview, "field 'recycd_lerview'", RecyclerView.class);
    target.refres_hLayout = Utils.findRequiredViewAsType(source, R.id.refres_hLayout, "field 'refres_hLayout'", SmartRefreshLayout.class);
    // These ids are only click sources, so each view is found without a cast.
    view = Utils.findRequiredView(source, R.id.rl_sell_ck, "method 'onViewClicked'");
    viewSellCk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price_ck, "method 'onViewClicked'");
    viewPriceCk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_kkkd, "method 'onViewClicked'");
    viewBack = view;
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
    SearchResultActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.et_serch_shap_result = null;
    target.tv_zonghe_ck = null;
    target.iv_xiao_up = null;
    target.iv_xiao_down = null;
    target.iv_price_up = null;
    target.iv_price_down = null;
    target.tv_xiao_text = null;
    target.tv_price_text = null;
    target.rl_closssse_sa = null;
    target.rl_shosssw_hind = null;
    target.recycd_lerview = null;
    target.refres_hLayout = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding the
    // activity.
    viewZongheCk.setOnClickListener(null);
    viewZongheCk = null;
    viewCloseSearch.setOnClickListener(null);
    viewCloseSearch = null;
    viewSellCk.setOnClickListener(null);
    viewSellCk = null;
    viewPriceCk.setOnClickListener(null);
    viewPriceCk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
