/*
 * Connects FeedbackActivity's annotated fields and its submit click handler to views found under a
 * given root view, and detaches them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup is required, so a layout lacking one of
 * these ids fails at bind time rather than leaving a null field.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can remove the submit button's listener.
   */
  private View view2131231527;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);
    target.id_editor_detail = Utils.findRequiredViewAsType(source, R.id.id_editor_detail, "field 'id_editor_detail'", EditText.class);
    target.id_editor_detail_font_count = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'id_editor_detail_font_count'", TextView.class);
    target.recyclerView11 = Utils.findRequiredViewAsType(source, R.id.recyclerView11, "field 'recyclerView11'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_success, "method 'onViewClicked'");
    view2131231527 = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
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
    FeedbackActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicsHeadToolbar = null;
    target.id_editor_detail = null;
    target.id_editor_detail_font_count = null;
    target.recyclerView11 = null;

    view2131231527.setOnClickListener(null);
    view2131231527 = null;
  }
}
