/*
 * ButterKnife Unbinder that assigns WelComeActivity's contentFrameLayout from a view tree, the
 * decor view by default, and clears it in unbind.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.frament.PageFrameLayout;

public class WelComeActivity_ViewBinding implements Unbinder {
  private WelComeActivity target;

  @UiThread
  public WelComeActivity_ViewBinding(WelComeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelComeActivity_ViewBinding(WelComeActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or is not a PageFrameLayout.
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.contentFrameLayout, "field 'contentFrameLayout'", PageFrameLayout.class);
  }

  @Override
  public void unbind() {
    WelComeActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrameLayout = null;
  }
}
