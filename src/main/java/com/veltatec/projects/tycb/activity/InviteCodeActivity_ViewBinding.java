/*
 * Fills InviteCodeActivity's three view fields by looking each one up by id under a root view, and
 * clears them again on unbind. ButterKnife.bind in the activity creates it.
 */
package com.veltatec.projects.tycb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
    this.target = target;

    target.tv_inviters_code = Utils.findRequiredViewAsType(source, R.id.tv_inviters_code, "field 'tv_inviters_code'", TextView.class);
    target.er_wei_code = Utils.findRequiredViewAsType(source, R.id.er_wei_code, "field 'er_wei_code'", ImageView.class);
    target.iv_copy_sajsd = Utils.findRequiredViewAsType(source, R.id.iv_copy_sajsd, "field 'iv_copy_sajsd'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    // unbind works once: target is cleared first, so a second call throws IllegalStateException
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_inviters_code = null;
    target.er_wei_code = null;
    target.iv_copy_sajsd = null;
  }
}
