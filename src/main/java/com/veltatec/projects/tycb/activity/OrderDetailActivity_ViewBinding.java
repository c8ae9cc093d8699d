/*
 * Binds the order-detail activity's header toolbar, list view and eleven text views to their
 * layout ids, and clears them again on unbind. ButterKnife builds one of these per bind call: the
 * constructor writes straight into the activity's package-visible fields, and unbind is a one-shot
 * teardown that nulls those same fields.
 */
package com.veltatec.projects.tycb.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.widget.MyListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; its being null marks this binding as already torn
   * down.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With only an activity given, the search root is the whole window decor view, so any view in
    // the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The field name and the layout id differ here; the id, not the field name, decides which view
    // is found, and the quoted text is used only in the error message when lookup fails.
    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    target.tv_namm_sjkfj = Utils.findRequiredViewAsType(source, R.id.tv_namm_sjkfj, "field 'tv_namm_sjkfj'", TextView.class);
    target.tv_detailes_sjf = Utils.findRequiredViewAsType(source, R.id.tv_detailes_sjf, "field 'tv_detailes_sjf'", TextView.class);
    target.my_lv_view = Utils.findRequiredViewAsType(source, R.id.my_lv_view, "field 'my_lv_view'", MyListView.class);
    target.tv_shang_numdfs = Utils.findRequiredViewAsType(source, R.id.tv_shang_numdfs, "field 'tv_shang_numdfs'", TextView.class);
    target.tv_fukuan_money = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_money, "field 'tv_fukuan_money'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_xia_time_sdf = Utils.findRequiredViewAsType(source, R.id.tv_xia_time_sdf, "field 'tv_xia_time_sdf'", TextView.class);
    target.tv_zhifu_times = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_times, "field 'tv_zhifu_times'", TextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.tv_peis_way = Utils.findRequiredViewAsType(source, R.id.tv_peis_way, "field 'tv_peis_way'", TextView.class);
    target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Makes unbind single-use: the target is read and cleared first, so a second call finds null
    // and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity stops holding views once it is
    // unbound.
    target.topicsHeadToolbar = null;
    target.tv_namm_sjkfj = null;
    target.tv_detailes_sjf = null;
    target.my_lv_view = null;
    target.tv_shang_numdfs = null;
    target.tv_fukuan_money = null;
    target.tv_order_number = null;
    target.tv_xia_time_sdf = null;
    target.tv_zhifu_times = null;
    target.tv_pay_way = null;
    target.tv_peis_way = null;
    target.tv_name_phone = null;
  }
}
