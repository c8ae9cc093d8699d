/*
 * Attaches ChangePhoneNumberActivity's toolbar, old-number text, send button and code field by id.
 * It routes clicks on the send button and on tv_band_new_phone to onViewClicked. unbind clears the
 * four fields, detaches both listeners and throws on a second call.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  /**
   * Both stored views exist only so unbind can clear their listeners.
   */
  private View sendUpMsgView;
  private View tvBandNewPhoneView;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target,
      View source) {
    this.target = target;

    target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
    target.tv_old_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_old_phone_num, "field 'tv_old_phone_num'", TextView.class);
    View view;
    // Found once and then cast, because the same view both fills tv_send_up_msg and receives
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_send_up_msg, "field 'tv_send_up_msg' and method 'onViewClicked'");
    target.tv_send_up_msg = Utils.castView(view, R.id.tv_send_up_msg, "field 'tv_send_up_msg'", TextView.class);
    sendUpMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_code_aaa = Utils.findRequiredViewAsType(source, R.id.et_code_aaa, "field 'et_code_aaa'", EditText.class);
    // tv_band_new_phone has no field in the activity, so it is looked up only to attach the click
    // handler and is never cast.
    view = Utils.findRequiredView(source, R.id.tv_band_new_phone, "method 'onViewClicked'");
    tvBandNewPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.top_s_title_toolbar = null;
    target.tv_old_phone_num = null;
    target.tv_send_up_msg = null;
    target.et_code_aaa = null;

    sendUpMsgView.setOnClickListener(null);
    sendUpMsgView = null;
    tvBandNewPhoneView.setOnClickListener(null);
    tvBandNewPhoneView = null;
  }
}
