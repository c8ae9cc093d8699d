/*
 * Binds eleven view fields of BarteringGoodsActivity by resource id. It wires five clickable views
 * (share, pay, back, bargain list, invite help) to the activity's single onViewClicked, which
 * tells them apart by view id. Each clickable view is kept in its own field so unbind can remove
 * exactly those listeners. The constructor must run after the activity's layout is set, and unbind
 * may run only once.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.veltatec.projects.tycb.R;

/**
 * target is nulled by unbind, and its null value is how a repeated unbind is detected.
 */
public class BarteringGoodsActivity_ViewBinding implements Unbinder {
  private BarteringGoodsActivity target;

  private View view7f0902fb;

  private View view7f090405;

  private View view7f090224;

  private View view7f09036f;

  private View view7f090326;

  @UiThread
  public BarteringGoodsActivity_ViewBinding(BarteringGoodsActivity target) {
    // The decor view is the search root, so all eleven ids and the five clickable ids must be in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarteringGoodsActivity_ViewBinding(final BarteringGoodsActivity target, View source) {
    this.target = target;

    View view;
    // wrefresh_view must be a SwipeRefreshLayout, because the activity calls setRefreshing and
    // setOnRefreshListener on it. A missing or mismatched view throws here during binding.
    target.wrefresh_view = Utils.findRequiredViewAsType(source, R.id.wrefresh_view, "field 'wrefresh_view'", SwipeRefreshLayout.class);
    // The field xBanner is bound from the lowercase id xbanner, so renaming either one must keep
    // this lookup in step.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    target.rc_list_view = Utils.findRequiredViewAsType(source, R.id.rc_list_view, "field 'rc_list_view'", RecyclerView.class);
    target.tv_name_sajsd = Utils.findRequiredViewAsType(source, R.id.tv_name_sajsd, "field 'tv_name_sajsd'", TextView.class);
    target.tv_money_num_a = Utils.findRequiredViewAsType(source, R.id.tv_money_num_a, "field 'tv_money_num_a'", TextView.class);
    target.tv_yuanjia_d = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia_d, "field 'tv_yuanjia_d'", TextView.class);
    target.tv_zuidijia = Utils.findRequiredViewAsType(source, R.id.tv_zuidijia, "field 'tv_zuidijia'", TextView.class);
    target.tv_yip_num = Utils.findRequiredViewAsType(source, R.id.tv_yip_num, "field 'tv_yip_num'", TextView.class);
    target.tv_zengp_miaos = Utils.findRequiredViewAsType(source, R.id.tv_zengp_miaos, "field 'tv_zengp_miaos'", TextView.class);
    target.rv_detailes_p = Utils.findRequiredViewAsType(source, R.id.rv_detailes_p, "field 'rv_detailes_p'", RecyclerView.class);
    target.tv_kanjia_pep = Utils.findRequiredViewAsType(source, R.id.tv_kanjia_pep, "field 'tv_kanjia_pep'", TextView.class);
    // All five clickable views share onViewClicked. A new button therefore needs both a binding
    // here and a case in that switch. The debouncing listener also drops a repeat click that lands
    // while a previous one is still being handled.
    view = Utils.findRequiredView(source, R.id.rl_share_shops, "method 'onViewClicked'");
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cddanyu_p, "method 'onViewClicked'");
    view7f090405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bddddack_up, "method 'onViewClicked'");
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pinddgou_list, "method 'onViewClicked'");
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sjdhf, "method 'onViewClicked'");
    view7f090326 = view;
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
    BarteringGoodsActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrefresh_view = null;
    target.xBanner = null;
    target.rc_list_view = null;
    target.tv_name_sajsd = null;
    target.tv_money_num_a = null;
    target.tv_yuanjia_d = null;
    target.tv_zuidijia = null;
    target.tv_yip_num = null;
    target.tv_zengp_miaos = null;
    target.rv_detailes_p = null;
    target.tv_kanjia_pep = null;

    // Each listener is cleared before its field is dropped, since the anonymous listener holds the
    // activity and the view may outlive it.
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
