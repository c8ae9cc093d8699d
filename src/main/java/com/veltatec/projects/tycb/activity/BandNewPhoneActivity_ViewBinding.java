/*
 * Binds the activity's four view fields and routes taps on the send-code and confirm buttons to
 * onViewClicked. The confirm button has no field; it is kept only as a click target. Both clicked
 * views are held so unbind can remove their listeners.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class BandNewPhoneActivity_ViewBinding implements Unbinder {
  private BandNewPhoneActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvNewSendCodeView;

  private View tvSureNewPhoneView;

  @UiThread
  public BandNewPhoneActivity_ViewBinding(BandNewPhoneActivity target) {
    // Uses the window's decor view as the lookup root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandNewPhoneActivity_ViewBinding(final BandNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
    target.et_new_code = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'et_new_code'", EditText.class);
    target.et_new_phone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'et_new_phone'", EditText.class);
    // One lookup serves as both the field and the click target; the description names both uses if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_new_send_code, "field 'tv_new_send_code' and method 'onViewClicked'");
    target.tv_new_send_code = Utils.castView(view, R.id.tv_new_send_code, "field 'tv_new_send_code'", TextView.class);
    tvNewSendCodeView = view;
    // ButterKnife's debouncing listener absorbs rapid repeat taps before forwarding to
    // onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_sure_new_phone, "method 'onViewClicked'");
    tvSureNewPhoneView = view;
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
    BandNewPhoneActivity target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_s_title_toolbar = null;
    target.et_new_code = null;
    target.et_new_phone = null;
    target.tv_new_send_code = null;

    // Removing the listeners drops their references to the activity, and the view fields are
    // nulled after.
    tvNewSendCodeView.setOnClickListener(null);
    tvNewSendCodeView = null;
    tvSureNewPhoneView.setOnClickListener(null);
    tvSureNewPhoneView = null;
  }
}
