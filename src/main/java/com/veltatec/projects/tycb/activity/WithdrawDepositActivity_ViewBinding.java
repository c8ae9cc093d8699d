/*
 * Connects WithdrawDepositActivity's view fields to its layout and routes clicks to its
 * onViewClicked. The constructor looks up each view by id, fails if one is missing or of the wrong
 * type, assigns it to the target's field, and gives the five clickable views a listener that
 * forwards the clicked view. unbind reverses this by clearing the target's fields and removing the
 * listeners, and it may run only once.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  /**
   * These click-source views are kept so unbind can remove their listeners; tv_all_tixian and
   * rl_pay_zhi_go have no target field, so these references are the only handle on them.
   */
  private View tvConversionView;
  private View rbSkoBankView;
  private View rbSkoEwView;
  private View tvAllTixianView;
  private View rlPayZhiGoView;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // Searches the activity's window decor view, so the content view must already be set; onCreate
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has a different type, findRequiredViewAsType throws, and the
    // error message includes the quoted description.
    target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
    target.tv_with_draw_money = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_money, "field 'tv_with_draw_money'", EditText.class);
    // A view that is both a field and a click source is found once, cast into the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_conversion, "field 'tv_conversion' and method 'onViewClicked'");
    target.tv_conversion = Utils.castView(view, R.id.tv_conversion, "field 'tv_conversion'", TextView.class);
    tvConversionView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_all_moneys = Utils.findRequiredViewAsType(source, R.id.tv_all_moneys, "field 'tv_all_moneys'", TextView.class);
    target.tv_pass_money = Utils.findRequiredViewAsType(source, R.id.tv_pass_money, "field 'tv_pass_money'", TextView.class);
    target.tv_fuwi_moneyslv = Utils.findRequiredViewAsType(source, R.id.tv_fuwi_moneyslv, "field 'tv_fuwi_moneyslv'", TextView.class);
    target.tv_tixian_fanwei = Utils.findRequiredViewAsType(source, R.id.tv_tixian_fanwei, "field 'tv_tixian_fanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_sko_bank, "field 'rb_sko_bank' and method 'onViewClicked'");
    target.rb_sko_bank = Utils.castView(view, R.id.rb_sko_bank, "field 'rb_sko_bank'", RadioButton.class);
    rbSkoBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view_bank = Utils.findRequiredView(source, R.id.view_bank, "field 'view_bank'");
    view = Utils.findRequiredView(source, R.id.rb_sko_ew, "field 'rb_sko_ew' and method 'onViewClicked'");
    target.rb_sko_ew = Utils.castView(view, R.id.rb_sko_ew, "field 'rb_sko_ew'", RadioButton.class);
    rbSkoEwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view_pay = Utils.findRequiredView(source, R.id.view_pay, "field 'view_pay'");
    target.tv_miane_money = Utils.findRequiredViewAsType(source, R.id.tv_miane_money, "field 'tv_miane_money'", TextView.class);
    target.add_pay_zhi = Utils.findRequiredViewAsType(source, R.id.add_pay_zhi, "field 'add_pay_zhi'", LinearLayout.class);
    target.tv_is_shou_quan = Utils.findRequiredViewAsType(source, R.id.tv_is_shou_quan, "field 'tv_is_shou_quan'", TextView.class);
    // This view is bound only for its clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_all_tixian, "method 'onViewClicked'");
    tvAllTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_zhi_go, "method 'onViewClicked'");
    rlPayZhiGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a second call throw IllegalStateException instead of
    // repeating the cleanup.
    WithdrawDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any code that reads these activity fields gets null.
    target.top_s_title_toolbar = null;
    target.tv_with_draw_money = null;
    target.tv_conversion = null;
    target.tv_all_moneys = null;
    target.tv_pass_money = null;
    target.tv_fuwi_moneyslv = null;
    target.tv_tixian_fanwei = null;
    target.rb_sko_bank = null;
    target.view_bank = null;
    target.rb_sko_ew = null;
    target.view_pay = null;
    target.tv_miane_money = null;
    target.add_pay_zhi = null;
    target.tv_is_shou_quan = null;

    // The listeners are removed because each anonymous listener holds the target activity.
    tvConversionView.setOnClickListener(null);
    tvConversionView = null;
    rbSkoBankView.setOnClickListener(null);
    rbSkoBankView = null;
    rbSkoEwView.setOnClickListener(null);
    rbSkoEwView = null;
    tvAllTixianView.setOnClickListener(null);
    tvAllTixianView = null;
    rlPayZhiGoView.setOnClickListener(null);
    rlPayZhiGoView = null;
  }
}
