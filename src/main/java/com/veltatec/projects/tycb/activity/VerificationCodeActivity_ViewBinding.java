/*
 * ButterKnife Unbinder that sets VerificationCodeActivity's icvss field from a view tree,
 * searching the decor view by default, and nulls it again in unbind.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.widget.VerificationCodeView;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
    this.target = target;

    // Throws if R.id.icvss is absent or is not a VerificationCodeView.
    target.icvss = Utils.findRequiredViewAsType(source, R.id.icvss, "field 'icvss'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icvss = null;
  }
}
