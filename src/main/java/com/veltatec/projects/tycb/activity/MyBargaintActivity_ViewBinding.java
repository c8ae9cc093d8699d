/*
 * Looks up the toolbar, ViewPager and TabLayout by id and stores them in MyBargaintActivity's
 * fields, then nulls those fields on unbind. A missing view or a view of the wrong type fails at
 * lookup, and a second unbind throws.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class MyBargaintActivity_ViewBinding implements Unbinder {
  private MyBargaintActivity target;

  @UiThread
  public MyBargaintActivity_ViewBinding(MyBargaintActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBargaintActivity_ViewBinding(MyBargaintActivity target, View source) {
    this.target = target;

    // The field topicsHeadToolbar is found under the id top_s_title_toolbar; the quoted text names
    // the field in the lookup failure message.
    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.tab_lay_out = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_lay_out'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBargaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    this.target = null;

    target.topicsHeadToolbar = null;
    target.pager = null;
    target.tab_lay_out = null;
  }
}
