/*
 * Connects MyBargaintFrament's three view fields to views in an inflated layout, and releases them
 * again. The constructor looks up each id in source and casts the view to the field's type. unbind
 * sets the same fields to null and may succeed only once.
 */
package com.veltatec.projects.tycb.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veltatec.projects.tycb.R;

public class MyBargaintFrament_ViewBinding implements Unbinder {
  private MyBargaintFrament target;

  @UiThread
  public MyBargaintFrament_ViewBinding(MyBargaintFrament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.iv_nodata_pic = Utils.findRequiredViewAsType(source, R.id.iv_nodata_pic, "field 'iv_nodata_pic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBargaintFrament target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.iv_nodata_pic = null;
  }
}
