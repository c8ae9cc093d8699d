/*
 * Connects BargainDetaikesActivity's view fields to the views with matching ids, and clears them
 * again. The constructor looks up each view and casts it to the field's type, failing when one is
 * missing. unbind sets those fields to null and drops its own activity reference. After that, a
 * second call is refused.
 */
package com.veltatec.projects.tycb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.widget.CountDownView;

public class BargainDetaikesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null in unbind, and that null marks the
   * bindings as cleared.
   */
  private BargainDetaikesActivity target;

  public BargainDetaikesActivity_ViewBinding(BargainDetaikesActivity target) {
    // The one-argument form searches from the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BargainDetaikesActivity_ViewBinding(BargainDetaikesActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the quoted
    // field name in the message. All 21 fields are assigned the same way.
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
    target.p_user_name = Utils.findRequiredViewAsType(source, R.id.p_user_name, "field 'p_user_name'", TextView.class);
    target.tv_p_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_p_user_phone, "field 'tv_p_user_phone'", TextView.class);
    target.tv_p_user_address = Utils.findRequiredViewAsType(source, R.id.tv_p_user_address, "field 'tv_p_user_address'", TextView.class);
    target.tv_order_number_f = Utils.findRequiredViewAsType(source, R.id.tv_order_number_f, "field 'tv_order_number_f'", TextView.class);
    target.tv_created_time_as = Utils.findRequiredViewAsType(source, R.id.tv_created_time_as, "field 'tv_created_time_as'", TextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.tv_shifu_moneyaaa = Utils.findRequiredViewAsType(source, R.id.tv_shifu_moneyaaa, "field 'tv_shifu_moneyaaa'", TextView.class);
    target.iv_kanjia_bao = Utils.findRequiredViewAsType(source, R.id.iv_kanjia_bao, "field 'iv_kanjia_bao'", ImageView.class);
    target.iv_yaoqing_ssddf = Utils.findRequiredViewAsType(source, R.id.iv_yaoqing_ssddf, "field 'iv_yaoqing_ssddf'", ImageView.class);
  }

  @Override
  public void unbind() {
    BargainDetaikesActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a call that fails part way cannot run again.
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds its views after
    // unbinding.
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
    target.p_user_name = null;
    target.tv_p_user_phone = null;
    target.tv_p_user_address = null;
    target.tv_order_number_f = null;
    target.tv_created_time_as = null;
    target.tv_pay_way = null;
    target.tv_shifu_moneyaaa = null;
    target.iv_kanjia_bao = null;
    target.iv_yaoqing_ssddf = null;
  }
}
