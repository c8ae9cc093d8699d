/*
 * Fills the group-order detail activity's view fields from its layout: a countdown view, order and
 * recipient text views, nine participant image views with nine matching marker image views, and
 * paging arrows. The constructor assigns each field in turn from a search root; unbind nulls the
 * same set once and refuses to run a second time. Any field added to or removed from the activity
 * must be changed in both the constructor and unbind, or it either stays unset or keeps a
 * reference after teardown.
 */
package com.veltatec.projects.tycb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.widget.CountDownView;

public class OrderDetailsPActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and cleared by unbind, which uses null to
   * detect a repeated call.
   */
  private OrderDetailsPActivity target;

  public OrderDetailsPActivity_ViewBinding(OrderDetailsPActivity target) {
    // Delegates to the two-argument constructor with the window's decor view, so the content view
    // must already be set or no ids will be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsPActivity_ViewBinding(OrderDetailsPActivity target, View source) {
    this.target = target;

    // The countdown field is found through an id whose name differs from the field's, so renaming
    // the id in the layout means changing it here, not the field.
    target.countdownview = Utils.findRequiredViewAsType(source, R.id.countdown_timer_hour, "field 'countdownview'", CountDownView.class);
    // Lookups run in order and the first id that is missing or of the wrong type throws, so an
    // exception partway through leaves earlier fields assigned and later ones untouched.
    target.rl_bg_image = Utils.findRequiredViewAsType(source, R.id.rl_bg_image, "field 'rl_bg_image'", RelativeLayout.class);
    target.tv_state_kkk = Utils.findRequiredViewAsType(source, R.id.tv_state_kkk, "field 'tv_state_kkk'", TextView.class);
    target.t_pin_state = Utils.findRequiredViewAsType(source, R.id.t_pin_state, "field 't_pin_state'", TextView.class);
    target.ll_p_ing_l = Utils.findRequiredViewAsType(source, R.id.ll_p_ing_l, "field 'll_p_ing_l'", LinearLayout.class);
    target.tv_p_z_aaa = Utils.findRequiredViewAsType(source, R.id.tv_p_z_aaa, "field 'tv_p_z_aaa'", TextView.class);
    target.tv_p_buy_ing = Utils.findRequiredViewAsType(source, R.id.tv_p_buy_ing, "field 'tv_p_buy_ing'", TextView.class);
    target.tv_wei_canncer = Utils.findRequiredViewAsType(source, R.id.tv_wei_canncer, "field 'tv_wei_canncer'", TextView.class);
    target.tv_p_pep_numsss = Utils.findRequiredViewAsType(source, R.id.tv_p_pep_numsss, "field 'tv_p_pep_numsss'", TextView.class);
    target.iv_shop_pict = Utils.findRequiredViewAsType(source, R.id.iv_shop_pict, "field 'iv_shop_pict'", ImageView.class);
    target.tv_detailes_name = Utils.findRequiredViewAsType(source, R.id.tv_detailes_name, "field 'tv_detailes_name'", TextView.class);
    target.tv_pprice_money = Utils.findRequiredViewAsType(source, R.id.tv_pprice_money, "field 'tv_pprice_money'", TextView.class);
    target.tv_gift_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tv_gift_name'", TextView.class);
    target.tv_gift_url = Utils.findRequiredViewAsType(source, R.id.tv_gift_url, "field 'tv_gift_url'", TextView.class);
    target.p_user_name = Utils.findRequiredViewAsType(source, R.id.p_user_name, "field 'p_user_name'", TextView.class);
    target.tv_p_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_p_user_phone, "field 'tv_p_user_phone'", TextView.class);
    target.tv_p_user_address = Utils.findRequiredViewAsType(source, R.id.tv_p_user_address, "field 'tv_p_user_address'", TextView.class);
    target.iv_hind_showfe = Utils.findRequiredViewAsType(source, R.id.iv_hind_showfe, "field 'iv_hind_showfe'", ImageView.class);
    target.tv_delected_order = Utils.findRequiredViewAsType(source, R.id.tv_delected_order, "field 'tv_delected_order'", TextView.class);
    target.tv_seek_wuliu = Utils.findRequiredViewAsType(source, R.id.tv_seek_wuliu, "field 'tv_seek_wuliu'", TextView.class);
    target.tv_price_aa = Utils.findRequiredViewAsType(source, R.id.tv_price_aa, "field 'tv_price_aa'", TextView.class);
    target.tv_order_number_f = Utils.findRequiredViewAsType(source, R.id.tv_order_number_f, "field 'tv_order_number_f'", TextView.class);
    target.tv_created_time_as = Utils.findRequiredViewAsType(source, R.id.tv_created_time_as, "field 'tv_created_time_as'", TextView.class);
    // The same id is also bound in the plain order-detail binding; this causes no clash because
    // each binding searches only its own activity's view tree.
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.tv_user_buy_f = Utils.findRequiredViewAsType(source, R.id.tv_user_buy_f, "field 'tv_user_buy_f'", TextView.class);
    target.tv_shifu_moneyaaa = Utils.findRequiredViewAsType(source, R.id.tv_shifu_moneyaaa, "field 'tv_shifu_moneyaaa'", TextView.class);
    target.rl_back_up = Utils.findRequiredViewAsType(source, R.id.rl_back_up, "field 'rl_back_up'", RelativeLayout.class);
    // The nine participant images are separate fields rather than an array, each with its own
    // numbered id; a tenth slot needs a new layout id, a new activity field, a line here and a
    // null line in unbind.
    target.iv_canyu_1 = Utils.findRequiredViewAsType(source, R.id.iv_canyu_1, "field 'iv_canyu_1'", ImageView.class);
    target.iv_canyu_2 = Utils.findRequiredViewAsType(source, R.id.iv_canyu_2, "field 'iv_canyu_2'", ImageView.class);
    target.iv_canyu_3 = Utils.findRequiredViewAsType(source, R.id.iv_canyu_3, "field 'iv_canyu_3'", ImageView.class);
    target.iv_canyu_4 = Utils.findRequiredViewAsType(source, R.id.iv_canyu_4, "field 'iv_canyu_4'", ImageView.class);
    target.iv_canyu_5 = Utils.findRequiredViewAsType(source, R.id.iv_canyu_5, "field 'iv_canyu_5'", ImageView.class);
    target.iv_canyu_6 = Utils.findRequiredViewAsType(source, R.id.iv_canyu_6, "field 'iv_canyu_6'", ImageView.class);
    target.iv_canyu_7 = Utils.findRequiredViewAsType(source, R.id.iv_canyu_7, "field 'iv_canyu_7'", ImageView.class);
    target.iv_canyu_8 = Utils.findRequiredViewAsType(source, R.id.iv_canyu_8, "field 'iv_canyu_8'", ImageView.class);
    target.iv_canyu_9 = Utils.findRequiredViewAsType(source, R.id.iv_canyu_9, "field 'iv_canyu_9'", ImageView.class);
    // The nine marker images follow the same numbered scheme as the participant images, one field
    // and one id per slot, and are bound independently of them.
    target.iv_is_z_1 = Utils.findRequiredViewAsType(source, R.id.iv_is_z_1, "field 'iv_is_z_1'", ImageView.class);
    target.iv_is_z_2 = Utils.findRequiredViewAsType(source, R.id.iv_is_z_2, "field 'iv_is_z_2'", ImageView.class);
    target.iv_is_z_3 = Utils.findRequiredViewAsType(source, R.id.iv_is_z_3, "field 'iv_is_z_3'", ImageView.class);
    target.iv_is_z_4 = Utils.findRequiredViewAsType(source, R.id.iv_is_z_4, "field 'iv_is_z_4'", ImageView.class);
    target.iv_is_z_5 = Utils.findRequiredViewAsType(source, R.id.iv_is_z_5, "field 'iv_is_z_5'", ImageView.class);
    target.iv_is_z_6 = Utils.findRequiredViewAsType(source, R.id.iv_is_z_6, "field 'iv_is_z_6'", ImageView.class);
    target.iv_is_z_7 = Utils.findRequiredViewAsType(source, R.id.iv_is_z_7, "field 'iv_is_z_7'", ImageView.class);
    target.iv_is_z_8 = Utils.findRequiredViewAsType(source, R.id.iv_is_z_8, "field 'iv_is_z_8'", ImageView.class);
    target.iv_is_z_9 = Utils.findRequiredViewAsType(source, R.id.iv_is_z_9, "field 'iv_is_z_9'", ImageView.class);
    target.iv_right_kkk = Utils.findRequiredViewAsType(source, R.id.iv_right_kkk, "field 'iv_right_kkk'", ImageView.class);
    target.iv_left_aaaa = Utils.findRequiredViewAsType(source, R.id.iv_left_aaaa, "field 'iv_left_aaaa'", ImageView.class);
    target.rl_show_hind_lskf = Utils.findRequiredViewAsType(source, R.id.rl_show_hind_lskf, "field 'rl_show_hind_lskf'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsPActivity target = this.target;
    // Repeated unbinding is an error; the message is fixed and carries no field name.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference before nulling the fields means that even if the
    // activity is kept alive elsewhere, this binding no longer holds it.
    this.target = null;

    // The nulling order mirrors the constructor exactly; after this, any activity code that
    // touches these fields will see null.
    target.countdownview = null;
    target.rl_bg_image = null;
    target.tv_state_kkk = null;
    target.t_pin_state = null;
    target.ll_p_ing_l = null;
    target.tv_p_z_aaa = null;
    target.tv_p_buy_ing = null;
    target.tv_wei_canncer = null;
    target.tv_p_pep_numsss = null;
    target.iv_shop_pict = null;
    target.tv_detailes_name = null;
    target.tv_pprice_money = null;
    target.tv_gift_name = null;
    target.tv_gift_url = null;
    target.p_user_name = null;
    target.tv_p_user_phone = null;
    target.tv_p_user_address = null;
    target.iv_hind_showfe = null;
    target.tv_delected_order = null;
    target.tv_seek_wuliu = null;
    target.tv_price_aa = null;
    target.tv_order_number_f = null;
    target.tv_created_time_as = null;
    target.tv_pay_way = null;
    target.tv_user_buy_f = null;
    target.tv_shifu_moneyaaa = null;
    target.rl_back_up = null;
    target.iv_canyu_1 = null;
    target.iv_canyu_2 = null;
    target.iv_canyu_3 = null;
    target.iv_canyu_4 = null;
    target.iv_canyu_5 = null;
    target.iv_canyu_6 = null;
    target.iv_canyu_7 = null;
    target.iv_canyu_8 = null;
    target.iv_canyu_9 = null;
    target.iv_is_z_1 = null;
    target.iv_is_z_2 = null;
    target.iv_is_z_3 = null;
    target.iv_is_z_4 = null;
    target.iv_is_z_5 = null;
    target.iv_is_z_6 = null;
    target.iv_is_z_7 = null;
    target.iv_is_z_8 = null;
    target.iv_is_z_9 = null;
    target.iv_right_kkk = null;
    target.iv_left_aaaa = null;
    target.rl_show_hind_lskf = null;
  }
}
