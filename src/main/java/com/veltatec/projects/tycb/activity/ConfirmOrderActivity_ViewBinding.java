/*
 * Looks up every view ConfirmOrderActivity needs by resource id, writes each into the matching
 * field of the activity, and attaches click listeners to five views that all forward to the
 * activity's single onViewClicked(View) method, which must tell them apart by the clicked view.
 * The constructor has to run after the activity's content view is set, since the lookups search
 * that view tree. unbind() reverses the work: it nulls the activity's fields and then detaches the
 * five listeners. The private View fields are here so unbind can reach the click targets, four of
 * which are not stored in the activity.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

/**
 * Binds the views of ConfirmOrderActivity and routes its clicks to onViewClicked.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * This and the four fields below hold the click targets from construction until unbind, which
   * needs them to remove the listeners.
   */
  private View rlAdddAdssssssdressView;

  private View ivIsSelectddedKkkView;

  private View rlApplyPayView;

  private View rlWeiPayView;

  private View toPayPriceView;

  /**
   * Searches the whole window's decor view, so every id must exist somewhere in the activity's
   * current content view.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from source or the view has the wrong type, so a layout
   * change that drops or retypes a view fails here at bind time rather than later as a null field;
   * the quoted string only names the field or method in that error.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.topicsHeadToolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    target.tv_shouhuodis = Utils.findRequiredViewAsType(source, R.id.tv_shouhuodis, "field 'tv_shouhuodis'", TextView.class);
    target.ll_no_shoudhifd = Utils.findRequiredViewAsType(source, R.id.ll_no_shoudhifd, "field 'll_no_shoudhifd'", LinearLayout.class);
    target.tv_user_phone_ad = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_ad, "field 'tv_user_phone_ad'", TextView.class);
    target.tv_detailes_address = Utils.findRequiredViewAsType(source, R.id.tv_detailes_address, "field 'tv_detailes_address'", TextView.class);
    target.tv_shouhuo_name = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_name, "field 'tv_shouhuo_name'", TextView.class);
    target.tv_shop_numnsd = Utils.findRequiredViewAsType(source, R.id.tv_shop_numnsd, "field 'tv_shop_numnsd'", TextView.class);
    target.shop_name_pic = Utils.findRequiredViewAsType(source, R.id.shop_name_pic, "field 'shop_name_pic'", ImageView.class);
    target.tv_shop_name_dlf = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_dlf, "field 'tv_shop_name_dlf'", TextView.class);
    target.tv_zengp_a = Utils.findRequiredViewAsType(source, R.id.tv_zengp_a, "field 'tv_zengp_a'", TextView.class);
    target.tv_show_hinds = Utils.findRequiredViewAsType(source, R.id.tv_show_hinds, "field 'tv_show_hinds'", TextView.class);
    target.tv_p_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_p_buy_price, "field 'tv_p_buy_price'", TextView.class);
    target.tv_prddice_aa = Utils.findRequiredViewAsType(source, R.id.tv_prddice_aa, "field 'tv_prddice_aa'", TextView.class);
    target.tv_yue_mopney = Utils.findRequiredViewAsType(source, R.id.tv_yue_mopney, "field 'tv_yue_mopney'", TextView.class);
    target.et_user_liuyan = Utils.findRequiredViewAsType(source, R.id.et_user_liuyan, "field 'et_user_liuyan'", EditText.class);
    target.tv_money_num = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tv_money_num'", TextView.class);
    target.iv_pay_selected = Utils.findRequiredViewAsType(source, R.id.iv_pay_selected, "field 'iv_pay_selected'", ImageView.class);
    // Two different ids, iv_is_selected_kkk here and iv_is_selectdded_kkk below, go to two
    // separate fields; only the second is also a click target.
    target.iv_is_selected_kkk = Utils.findRequiredViewAsType(source, R.id.iv_is_selected_kkk, "field 'iv_is_selected_kkk'", ImageView.class);
    target.rl_liuyan_sad = Utils.findRequiredViewAsType(source, R.id.rl_liuyan_sad, "field 'rl_liuyan_sad'", RelativeLayout.class);
    target.ll_min_price = Utils.findRequiredViewAsType(source, R.id.ll_min_price, "field 'll_min_price'", LinearLayout.class);
    target.tv_min_price = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tv_min_price'", TextView.class);
    target.ll_zeng_pin = Utils.findRequiredViewAsType(source, R.id.ll_zeng_pin, "field 'll_zeng_pin'", LinearLayout.class);
    target.ll_butie = Utils.findRequiredViewAsType(source, R.id.ll_butie, "field 'll_butie'", LinearLayout.class);
    // This row is only a click target and is not stored in the activity, so the reference kept
    // here is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.rl_addd_adssssssdress, "method 'onViewClicked'");
    rlAdddAdssssssdressView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it on the next main-thread message, so a second tap on any bound view before
    // then is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter, not this.target, so the callback keeps
        // reaching the activity for as long as the listener stays attached.
        target.onViewClicked(clicked);
      }
    });
    // Found untyped first so one lookup serves both the listener and the field; castView then
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_is_selectdded_kkk, "field 'iv_is_selectdded_kkk' and method 'onViewClicked'");
    target.iv_is_selectdded_kkk = Utils.castView(view, R.id.iv_is_selectdded_kkk, "field 'iv_is_selectdded_kkk'", ImageView.class);
    ivIsSelectddedKkkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_pay, "method 'onViewClicked'");
    rlApplyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wei_pay, "method 'onViewClicked'");
    rlWeiPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_pay_price, "method 'onViewClicked'");
    toPayPriceView = view;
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
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as spent, so any later call hits the check above.
    this.target = null;

    target.topicsHeadToolbar = null;
    target.tv_shouhuodis = null;
    target.ll_no_shoudhifd = null;
    target.tv_user_phone_ad = null;
    target.tv_detailes_address = null;
    target.tv_shouhuo_name = null;
    target.tv_shop_numnsd = null;
    target.shop_name_pic = null;
    target.tv_shop_name_dlf = null;
    target.tv_zengp_a = null;
    target.tv_show_hinds = null;
    target.tv_p_buy_price = null;
    target.tv_prddice_aa = null;
    target.tv_yue_mopney = null;
    target.iv_is_selectdded_kkk = null;
    target.et_user_liuyan = null;
    target.tv_money_num = null;
    target.iv_pay_selected = null;
    target.iv_is_selected_kkk = null;
    target.rl_liuyan_sad = null;
    target.ll_min_price = null;
    target.tv_min_price = null;
    target.ll_zeng_pin = null;
    target.ll_butie = null;

    // Removing each listener drops the anonymous callback that holds the activity, so the views
    // stop keeping the activity reachable through it.
    rlAdddAdssssssdressView.setOnClickListener(null);
    rlAdddAdssssssdressView = null;
    ivIsSelectddedKkkView.setOnClickListener(null);
    ivIsSelectddedKkkView = null;
    rlApplyPayView.setOnClickListener(null);
    rlApplyPayView = null;
    rlWeiPayView.setOnClickListener(null);
    rlWeiPayView = null;
    toPayPriceView.setOnClickListener(null);
    toPayPriceView = null;
  }
}
