/*
 * Connects the version text view and the back bar of the about screen to their layout views by id,
 * and releases both on unbind.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;

public class AboutSersion_ViewBinding implements Unbinder {
  private AboutSersion target;

  @UiThread
  public AboutSersion_ViewBinding(AboutSersion target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutSersion_ViewBinding(AboutSersion target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has another type.
    target.tv_sersion = Utils.findRequiredViewAsType(source, R.id.tv_sersion, "field 'tv_sersion'", TextView.class);
    target.rl_back_all = Utils.findRequiredViewAsType(source, R.id.rl_back_all, "field 'rl_back_all'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AboutSersion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind throw instead of running
    // twice.
    this.target = null;

    target.tv_sersion = null;
    target.rl_back_all = null;
  }
}
