/*
 * Connects SearchShopActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, assigns the three fields, and routes clicks on
 * rl_close_sa, rl_canner_as and clean_histry_datra to onViewClicked. unbind later undoes all of
 * this and can succeed only once.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.widget.ZFlowLayout;

public class SearchShopActivity_ViewBinding implements Unbinder {
  private SearchShopActivity target;

  private View rlCloseSaClickView;
  private View rlCannerAsClickView;
  private View cleanHistoryClickView;

  @UiThread
  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    // With no explicit root, views are searched from the window's decor view, so binding has to
    // follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type; the string
    // names the field in that error.
    target.historyFl = Utils.findRequiredViewAsType(source, R.id.history_fl, "field 'historyFl'", ZFlowLayout.class);
    target.et_serch_shap = Utils.findRequiredViewAsType(source, R.id.et_serch_shap, "field 'et_serch_shap'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_close_sa, "field 'rl_close_sa' and method 'onViewClicked'");
    target.rl_close_sa = Utils.castView(view, R.id.rl_close_sa, "field 'rl_close_sa'", RelativeLayout.class);
    // Each clicked view is kept so unbind can remove its listener; the other two ids are kept only
    // for this, since they have no field.
    rlCloseSaClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_canner_as, "method 'onViewClicked'");
    rlCannerAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_histry_datra, "method 'onViewClicked'");
    cleanHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyFl = null;
    target.et_serch_shap = null;
    target.rl_close_sa = null;

    // Removing the listeners drops their references to the activity through target.
    rlCloseSaClickView.setOnClickListener(null);
    rlCloseSaClickView = null;
    rlCannerAsClickView.setOnClickListener(null);
    rlCannerAsClickView = null;
    cleanHistoryClickView.setOnClickListener(null);
    cleanHistoryClickView = null;
  }
}
