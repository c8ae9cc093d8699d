/*
 * Binds SpellOrderFrament's list, refresh layout and no-data image to views found by id in an
 * inflated layout, and unbind clears them. Each lookup throws if the id is missing or the view has
 * a different type, and unbind throws if called a second time.
 */
package com.veltatec.projects.tycb.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veltatec.projects.tycb.R;

public class SpellOrderFrament_ViewBinding implements Unbinder {
  private SpellOrderFrament target;

  @UiThread
  public SpellOrderFrament_ViewBinding(SpellOrderFrament target, View source) {
    this.target = target;

    // The lookups run in field order, and the first one that fails stops binding with an
    // exception.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.iv_nodata_pic = Utils.findRequiredViewAsType(source, R.id.iv_nodata_pic, "field 'iv_nodata_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellOrderFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of clearing them
    // twice.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.iv_nodata_pic = null;
  }
}
