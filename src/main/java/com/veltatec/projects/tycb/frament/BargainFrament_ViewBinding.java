/*
 * Connects BargainFrament's refresh layout, list view and show/hide container to views found by id
 * in an inflated layout, and clears them again. The constructor fills the three fields; unbind
 * nulls the same three and can run only once.
 */
package com.veltatec.projects.tycb.frament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.projects.tycb.R;

public class BargainFrament_ViewBinding implements Unbinder {
  private BargainFrament target;

  public BargainFrament_ViewBinding(BargainFrament target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type; the
    // quoted text names the field in that error.
    target.refres_hLa_yout = Utils.findRequiredViewAsType(source, R.id.refres_hLa_yout, "field 'refres_hLa_yout'", SmartRefreshLayout.class);
    target.recy_cled_rview = Utils.findRequiredViewAsType(source, R.id.recy_cled_rview, "field 'recy_cled_rview'", RecyclerView.class);
    target.rl_show_hind = Utils.findRequiredViewAsType(source, R.id.rl_show_hind, "field 'rl_show_hind'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BargainFrament target = this.target;
    // Nulling target first makes a second unbind find null and throw, so each binding is undone
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refres_hLa_yout = null;
    target.recy_cled_rview = null;
    target.rl_show_hind = null;
  }
}
