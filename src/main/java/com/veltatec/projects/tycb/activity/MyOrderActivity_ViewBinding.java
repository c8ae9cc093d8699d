/*
 * Binds MyOrderActivity's toolbar, view pager and tab layout to their layout views by id, and
 * clears them again on unbind. The binding holds its target until unbind, and a second unbind
 * throws.
 */
package com.veltatec.projects.tycb.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type.
    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.tab_lay_out = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_lay_out'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicsHeadToolbar = null;
    target.pager = null;
    target.tab_lay_out = null;
  }
}
