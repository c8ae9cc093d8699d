/*
 * Binds the nine view fields of EditAddressActivity to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches a given root.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private EditAddressActivity target;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    // ButterKnife throws when the id is absent or the view is not of the requested class; the
    // quoted field name goes into that error message.
    target.tv_is_new_or_edit = Utils.findRequiredViewAsType(source, R.id.tv_is_new_or_edit, "field 'tv_is_new_or_edit'", TextView.class);
    target.rl_dback_all = Utils.findRequiredViewAsType(source, R.id.rl_dback_all, "field 'rl_dback_all'", RelativeLayout.class);
    target.tv_is_commit_updata = Utils.findRequiredViewAsType(source, R.id.tv_is_commit_updata, "field 'tv_is_commit_updata'", TextView.class);
    target.sh_open_off = Utils.findRequiredViewAsType(source, R.id.sh_open_off, "field 'sh_open_off'", ImageView.class);
    target.et_user_namesds = Utils.findRequiredViewAsType(source, R.id.et_user_namesds, "field 'et_user_namesds'", EditText.class);
    target.et_user_phones = Utils.findRequiredViewAsType(source, R.id.et_user_phones, "field 'et_user_phones'", EditText.class);
    target.tv_address_aaa = Utils.findRequiredViewAsType(source, R.id.tv_address_aaa, "field 'tv_address_aaa'", TextView.class);
    target.et_details_add = Utils.findRequiredViewAsType(source, R.id.et_details_add, "field 'et_details_add'", EditText.class);
    target.tv_shanchju_address = Utils.findRequiredViewAsType(source, R.id.tv_shanchju_address, "field 'tv_shanchju_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer refers to the views after unbinding.
    target.tv_is_new_or_edit = null;
    target.rl_dback_all = null;
    target.tv_is_commit_updata = null;
    target.sh_open_off = null;
    target.et_user_namesds = null;
    target.et_user_phones = null;
    target.tv_address_aaa = null;
    target.et_details_add = null;
    target.tv_shanchju_address = null;
  }
}
