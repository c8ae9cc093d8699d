/*
 * Connects BindWeChatActivity's toolbar and phone field to views found by id in a given root,
 * which defaults to the window's decor view, and clears both fields again on unbind.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class BindWeChatActivity_ViewBinding implements Unbinder {
  private BindWeChatActivity target;

  @UiThread
  public BindWeChatActivity_ViewBinding(BindWeChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWeChatActivity_ViewBinding(BindWeChatActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view found is of another type.
    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    target.et_phodddne_enter = Utils.findRequiredViewAsType(source, R.id.et_phodddne_enter, "field 'et_phodddne_enter'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    BindWeChatActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicsHeadToolbar = null;
    target.et_phodddne_enter = null;
  }
}
