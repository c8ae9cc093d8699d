/*
 * Connects BusinessCircleFrament's list, refresh layout and no-data container to views found by id
 * in its inflated layout, and clears them again. The fragment's initView and its presenter
 * callbacks use these fields, so the constructor must run before them.
 */
package com.veltatec.projects.tycb.frament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veltatec.projects.tycb.R;

public class BusinessCircleFrament_ViewBinding implements Unbinder {
  private BusinessCircleFrament target;

  public BusinessCircleFrament_ViewBinding(BusinessCircleFrament target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type; the
    // quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.iv_nodata_pic = Utils.findRequiredViewAsType(source, R.id.iv_nodata_pic, "field 'iv_nodata_pic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BusinessCircleFrament target = this.target;
    // Nulling target first makes a second unbind find null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.iv_nodata_pic = null;
  }
}
