/*
 * Looks up the five views of ChangeLoginPasswordActivity by id in a root view, stores them in its
 * fields, and routes clicks on the send and confirm views to its onViewClicked. It keeps the two
 * clicked views so unbind can detach their listeners. unbind then nulls every field and refuses to
 * run twice.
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

public class ChangeLoginPasswordActivity_ViewBinding implements Unbinder {
  private ChangeLoginPasswordActivity target;

  /**
   * Kept only so unbind can remove the listeners set below.
   */
  private View tvSendMsgView;
  private View tvSureNewPassView;

  @UiThread
  public ChangeLoginPasswordActivity_ViewBinding(ChangeLoginPasswordActivity target) {
    // Without an explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPasswordActivity_ViewBinding(final ChangeLoginPasswordActivity target,
      View source) {
    this.target = target;

    target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
    View view;
    // The view is found first and cast separately because the same instance also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tv_send_msg' and method 'onViewClicked'");
    target.tv_send_msg = Utils.castView(view, R.id.tv_send_msg, "field 'tv_send_msg'", TextView.class);
    tvSendMsgView = view;
    // Both listeners call the same onViewClicked, which tells the views apart by id; the
    // debouncing wrapper filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_phone_update = Utils.findRequiredViewAsType(source, R.id.et_phone_update, "field 'et_phone_update'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_new_pass, "field 'tv_sure_new_pass' and method 'onViewClicked'");
    target.tv_sure_new_pass = Utils.castView(view, R.id.tv_sure_new_pass, "field 'tv_sure_new_pass'", TextView.class);
    tvSureNewPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_msg_code = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'et_msg_code'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_s_title_toolbar = null;
    target.tv_send_msg = null;
    target.et_phone_update = null;
    target.tv_sure_new_pass = null;
    target.et_msg_code = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // target.
    tvSendMsgView.setOnClickListener(null);
    tvSendMsgView = null;
    tvSureNewPassView.setOnClickListener(null);
    tvSureNewPassView = null;
  }
}
