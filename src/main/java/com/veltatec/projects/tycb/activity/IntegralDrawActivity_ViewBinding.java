/*
 * Wires the toolbar, pager and tab layout of IntegralDrawActivity. The constructor finds each view
 * by id under the root view and assigns it to the matching field. unbind clears those fields and
 * its own target, so it can run only once.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class IntegralDrawActivity_ViewBinding implements Unbinder {
  private IntegralDrawActivity target;

  @UiThread
  public IntegralDrawActivity_ViewBinding(IntegralDrawActivity target) {
    // Uses the decor view as the root, which is valid only after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDrawActivity_ViewBinding(IntegralDrawActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // initView never sees a null view.
    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.tab_lay_out = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_lay_out'", TabLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDrawActivity target = this.target;
    // A second call throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicsHeadToolbar = null;
    target.pager = null;
    target.tab_lay_out = null;
  }
}
