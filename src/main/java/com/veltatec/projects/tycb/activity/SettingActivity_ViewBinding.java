/*
 * Connects SettingActivity to its layout. Each field is looked up in the source view and cast to
 * its type, and eight views get debounced click listeners that all forward to onViewClicked. The
 * numbered view fields hold those eight clickable views so unbind can detach their listeners.
 * Binding must run after the layout is set, and unbind may run only once.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private SettingActivity target;

  private View view2131231421;

  private View view2131230992;

  private View view2131231181;

  private View view2131231199;

  private View view2131231156;

  private View view2131231178;

  private View view2131231175;

  private View view2131231398;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
    target.tv_pass_set = Utils.findRequiredViewAsType(source, R.id.tv_pass_set, "field 'tv_pass_set'", TextView.class);
    // tv_name_d is both a field and a click target. It is found once, cast, kept for unbind, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_name_d, "field 'tv_name_d' and method 'onViewClicked'");
    target.tv_name_d = Utils.castView(view, R.id.tv_name_d, "field 'tv_name_d'", TextView.class);
    view2131231421 = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one is handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_clean_referce = Utils.findRequiredViewAsType(source, R.id.tv_clean_referce, "field 'tv_clean_referce'", TextView.class);
    target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
    target.tv_name_d_wx = Utils.findRequiredViewAsType(source, R.id.tv_name_d_wx, "field 'tv_name_d_wx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_image, "field 'iv_user_image' and method 'onViewClicked'");
    target.iv_user_image = Utils.castView(view, R.id.iv_user_image, "field 'iv_user_image'", ImageView.class);
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_asjdfn_versionCode = Utils.findRequiredViewAsType(source, R.id.tv_asjdfn_versionCode, "field 'tv_asjdfn_versionCode'", TextView.class);
    // Rows bound only for clicks get no field in the activity. The string names the method for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_bind, "method 'onViewClicked'");
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_redefsf, "method 'onViewClicked'");
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_band, "method 'onViewClicked'");
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pass_manner, "method 'onViewClicked'");
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view2131231398 = view;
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
    // A second call throws IllegalStateException because target is already null.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer references the views.
    target.top_s_title_toolbar = null;
    target.tv_pass_set = null;
    target.tv_name_d = null;
    target.tv_clean_referce = null;
    target.tv_name_phone = null;
    target.tv_name_d_wx = null;
    target.iv_user_image = null;
    target.tv_asjdfn_versionCode = null;

    // Removes each listener, which refers to the activity, before dropping the view reference.
    view2131231421.setOnClickListener(null);
    view2131231421 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
  }
}
