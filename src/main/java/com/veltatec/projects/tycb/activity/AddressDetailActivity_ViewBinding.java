/*
 * Looks up the five views of the address list screen by id, assigns them to the activity's fields,
 * and nulls them all on unbind. The two-argument constructor lets a caller supply the root view;
 * the one-argument form searches the window's decor view, so it only finds these views once the
 * activity's layout has been set.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veltatec.projects.tycb.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {
  private AddressDetailActivity target;

  @UiThread
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target, View source) {
    this.target = target;

    target.rl_back_all = Utils.findRequiredViewAsType(source, R.id.rl_back_all, "field 'rl_back_all'", RelativeLayout.class);
    target.rl_add_shop_address = Utils.findRequiredViewAsType(source, R.id.rl_add_shop_address, "field 'rl_add_shop_address'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The refresh view is cast to the RefreshLayout interface, so whatever the layout places under
    // this id must implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_hind_show = Utils.findRequiredViewAsType(source, R.id.ll_hind_show, "field 'll_hind_show'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressDetailActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws here rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back_all = null;
    target.rl_add_shop_address = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.ll_hind_show = null;
  }
}
