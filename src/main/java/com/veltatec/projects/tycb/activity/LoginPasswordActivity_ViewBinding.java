/*
 * Binds LoginPasswordActivity's toolbar and new-password field from the layout, and routes
 * debounced clicks on tv_sure_new_pass_finish to the activity's onViewClicked. unbind clears both
 * fields and the listener, and throws if called twice.
 */
package com.veltatec.projects.tycb.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind nulls it first to reject repeated calls.
     */
    private LoginPasswordActivity target;

    private View tvSureNewPassFinishView;

    public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
        // The decor-view search requires setContentView to have run already.
        this(target, target.getWindow().getDecorView());
    }

    public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
        target.et_new_pass_word = Utils.findRequiredViewAsType(source, R.id.et_new_pass_word, "field 'et_new_pass_word'", EditText.class);
        // Only a click source, so the view is kept in this binding for unbind rather than on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_sure_new_pass_finish, "method 'onViewClicked'");
        tvSureNewPassFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_s_title_toolbar = null;
        target.et_new_pass_word = null;

        // Removing the listener drops its captured reference to the activity.
        tvSureNewPassFinishView.setOnClickListener(null);
        tvSureNewPassFinishView = null;
    }
}
