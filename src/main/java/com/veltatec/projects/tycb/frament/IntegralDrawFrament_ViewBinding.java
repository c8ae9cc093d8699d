/*
 * Connects IntegralDrawFrament's annotated fields and click method to the inflated layout. The
 * constructor looks up each view by id in source and assigns it to the fragment's field. It also
 * routes clicks on the participate image to onViewClicked. unbind reverses this by nulling the
 * fields and removing the click listener.
 */
package com.veltatec.projects.tycb.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.widget.CountDownView;

public class IntegralDrawFrament_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  private IntegralDrawFrament target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View canyuSfdView;

  @UiThread
  public IntegralDrawFrament_ViewBinding(final IntegralDrawFrament target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the exception
    // message names the field.
    target.tv_jifen_numd = Utils.findRequiredViewAsType(source, R.id.tv_jifen_numd, "field 'tv_jifen_numd'", TextView.class);
    target.ll_my_numbers = Utils.findRequiredViewAsType(source, R.id.ll_my_numbers, "field 'll_my_numbers'", LinearLayout.class);
    target.ll_kaijiang_daojishi = Utils.findRequiredViewAsType(source, R.id.ll_kaijiang_daojishi, "field 'll_kaijiang_daojishi'", LinearLayout.class);
    target.tv_shengyu_time = Utils.findRequiredViewAsType(source, R.id.tv_shengyu_time, "field 'tv_shengyu_time'", CountDownView.class);
    target.ll_open_kai_jiang = Utils.findRequiredViewAsType(source, R.id.ll_open_kai_jiang, "field 'll_open_kai_jiang'", LinearLayout.class);
    target.tv_jiang_name = Utils.findRequiredViewAsType(source, R.id.tv_jiang_name, "field 'tv_jiang_name'", TextView.class);
    target.iv_jiang_pic_s = Utils.findRequiredViewAsType(source, R.id.iv_jiang_pic_s, "field 'iv_jiang_pic_s'", ImageView.class);
    target.rv_sfgs_list = Utils.findRequiredViewAsType(source, R.id.rv_sfgs_list, "field 'rv_sfgs_list'", RecyclerView.class);
    target.vf_notice_scroll = Utils.findRequiredViewAsType(source, R.id.vf_notice_scroll, "field 'vf_notice_scroll'", ViewFlipper.class);
    target.tv_sjdkf = Utils.findRequiredViewAsType(source, R.id.tv_sjdkf, "field 'tv_sjdkf'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_canyu_sfd, "method 'onViewClicked'");
    canyuSfdView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the current one
    // has been handled.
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
    IntegralDrawFrament target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jifen_numd = null;
    target.ll_my_numbers = null;
    target.ll_kaijiang_daojishi = null;
    target.tv_shengyu_time = null;
    target.ll_open_kai_jiang = null;
    target.tv_jiang_name = null;
    target.iv_jiang_pic_s = null;
    target.rv_sfgs_list = null;
    target.vf_notice_scroll = null;
    target.tv_sjdkf = null;

    // Removing the listener drops its reference to the fragment held through the captured target.
    canyuSfdView.setOnClickListener(null);
    canyuSfdView = null;
  }
}
