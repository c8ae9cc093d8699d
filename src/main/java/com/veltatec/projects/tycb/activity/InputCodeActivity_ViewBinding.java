/*
 * Looks up tv_phone_sssa and icv under the given root view and assigns them to InputCodeActivity's
 * bound fields. unbind sets them back to null, so the activity no longer holds those views.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.widget.VerificationCodeView;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Uses the decor view as the root, so this form must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target, View source) {
    this.target = target;

    target.tv_phone_sssa = Utils.findRequiredViewAsType(source, R.id.tv_phone_sssa, "field 'tv_phone_sssa'", TextView.class);
    target.icv = Utils.findRequiredViewAsType(source, R.id.icv, "field 'icv'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // A repeated unbind throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone_sssa = null;
    target.icv = null;
  }
}
