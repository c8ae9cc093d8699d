/*
 * Looks up the single tv_inver_code view by id for InviteFriendsActivity and nulls it again on
 * unbind. The one-argument constructor uses the window's decor view as the root. unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.veltatec.projects.tycb.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    target.tv_inver_code = Utils.findRequiredViewAsType(source, R.id.tv_inver_code, "field 'tv_inver_code'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_inver_code = null;
  }
}
