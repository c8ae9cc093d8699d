/*
 * Connects ContactsFragment's list, pager, refresh layout, banner and no-data image to views found
 * by id, and routes clicks on the message area to onViewClicked. The constructor fills the fields
 * and sets the click listener. unbind nulls the fields, detaches that listener and can run only
 * once.
 */
package com.veltatec.projects.tycb.frament;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.veltatec.projects.tycb.R;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  private View rlMessageFdfView;

  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type; the
    // quoted text names the field or method in that error.
    target.iv_no_datas = Utils.findRequiredViewAsType(source, R.id.iv_no_datas, "field 'iv_no_datas'", ImageView.class);
    target.rc_honese_v = Utils.findRequiredViewAsType(source, R.id.rc_honese_v, "field 'rc_honese_v'", RecyclerView.class);
    target.viewpsssager = Utils.findRequiredViewAsType(source, R.id.viewpsssager, "field 'viewpsssager'", ViewPager.class);
    target.refreshLayout1 = Utils.findRequiredViewAsType(source, R.id.refreshLayout1, "field 'refreshLayout1'", SmartRefreshLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    View view = Utils.findRequiredView(source, R.id.rl_message_fdf, "method 'onViewClicked'");
    // The clicked view is kept so that unbind can remove its listener later.
    rlMessageFdfView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    // Nulling target first makes a second unbind find null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_no_datas = null;
    target.rc_honese_v = null;
    target.viewpsssager = null;
    target.refreshLayout1 = null;
    target.xbanner = null;

    // Removing the listener drops the anonymous listener, which captured target, from the view.
    rlMessageFdfView.setOnClickListener(null);
    rlMessageFdfView = null;
  }
}
