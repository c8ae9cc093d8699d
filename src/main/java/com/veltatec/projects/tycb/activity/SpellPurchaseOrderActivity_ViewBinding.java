/*
 * Looks up the three views that SpellPurchaseOrderActivity declares with @BindView and stores them
 * in its fields; unbind() sets them back to null and throws if the binding was already cleared.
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

/**
 * Binds the toolbar, pager and tab layout fields of SpellPurchaseOrderActivity.
 */
public class SpellPurchaseOrderActivity_ViewBinding implements Unbinder {
  private SpellPurchaseOrderActivity target;

  @UiThread
  public SpellPurchaseOrderActivity_ViewBinding(SpellPurchaseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field names differ from ids here (top_s_title_toolbar to topicsHeadToolbar, page to pager,
   * tab_layout to tab_lay_out), so renaming either side means changing this mapping; a missing id
   * throws at bind time.
   */
  @UiThread
  public SpellPurchaseOrderActivity_ViewBinding(SpellPurchaseOrderActivity target, View source) {
    this.target = target;

    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.tab_lay_out = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_lay_out'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellPurchaseOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicsHeadToolbar = null;
    target.pager = null;
    target.tab_lay_out = null;
  }
}
