/*
 * Fills the nine view fields of RecoderDetailesActivity by looking up each id in a view tree, and
 * clears them again on unbind. Each lookup is required and typed, so a missing id or a view of
 * another class fails at bind time, not later. unbind works once, because it clears target first
 * and a second call then throws.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;

public class RecoderDetailesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private RecoderDetailesActivity target;

  @UiThread
  public RecoderDetailesActivity_ViewBinding(RecoderDetailesActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoderDetailesActivity_ViewBinding(RecoderDetailesActivity target, View source) {
    this.target = target;

    // The quoted field name is used only to describe the failure when the id is missing or has the
    // wrong type.
    target.tv_qihao_number = Utils.findRequiredViewAsType(source, R.id.tv_qihao_number, "field 'tv_qihao_number'", TextView.class);
    target.zhong_number_sfgf = Utils.findRequiredViewAsType(source, R.id.zhong_number_sfgf, "field 'zhong_number_sfgf'", TextView.class);
    target.ll_address_aksjd = Utils.findRequiredViewAsType(source, R.id.ll_address_aksjd, "field 'll_address_aksjd'", LinearLayout.class);
    target.tv_add_shou_address = Utils.findRequiredViewAsType(source, R.id.tv_add_shou_address, "field 'tv_add_shou_address'", TextView.class);
    target.tv_name_aksjhdf = Utils.findRequiredViewAsType(source, R.id.tv_name_aksjhdf, "field 'tv_name_aksjhdf'", TextView.class);
    target.tv_asdfmpible = Utils.findRequiredViewAsType(source, R.id.tv_asdfmpible, "field 'tv_asdfmpible'", TextView.class);
    target.tv_detailes_addressss = Utils.findRequiredViewAsType(source, R.id.tv_detailes_addressss, "field 'tv_detailes_addressss'", TextView.class);
    target.iv_zhonsgd_shopnsd = Utils.findRequiredViewAsType(source, R.id.iv_zhonsgd_shopnsd, "field 'iv_zhonsgd_shopnsd'", ImageView.class);
    target.tv_jiang_name_pin = Utils.findRequiredViewAsType(source, R.id.tv_jiang_name_pin, "field 'tv_jiang_name_pin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoderDetailesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call hits the null check and throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tv_qihao_number = null;
    target.zhong_number_sfgf = null;
    target.ll_address_aksjd = null;
    target.tv_add_shou_address = null;
    target.tv_name_aksjhdf = null;
    target.tv_asdfmpible = null;
    target.tv_detailes_addressss = null;
    target.iv_zhonsgd_shopnsd = null;
    target.tv_jiang_name_pin = null;
  }
}
