/*
 * Connects EventsFrament's three @BindView fields to views in its inflated layout and nulls them
 * on unbind.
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

public class EventsFrament_ViewBinding implements Unbinder {
  private EventsFrament target;

  @UiThread
  public EventsFrament_ViewBinding(EventsFrament target, View source) {
    this.target = target;

    // Each lookup is by id with a cast to the field's type. ButterKnife throws, naming the field,
    // if a view is missing or of another type.
    target.recycled_rview = Utils.findRequiredViewAsType(source, R.id.recycled_rview, "field 'recycled_rview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_sddhow_hind = Utils.findRequiredViewAsType(source, R.id.rl_sddhow_hind, "field 'rl_sddhow_hind'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFrament target = this.target;
    // Unbinding twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycled_rview = null;
    target.refreshLayout = null;
    target.rl_sddhow_hind = null;
  }
}
