/*
 * Wires a LoginActivity to its layout. The constructor looks up each required view by id and
 * stores six of them in the activity's fields. It gives six views debounced click listeners that
 * all call the activity's single onViewClicked handler, and two of those views are also stored in
 * fields. unbind reverses this by clearing the activity's fields and detaching every listener, and
 * it may run only once per binding.
 */
package com.veltatec.projects.tycb.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value here marks the binding as cleared, which is how unbind
     * detects a second call.
     */
    private LoginActivity target;

    /**
     * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
     * listeners even for views the activity never stores.
     */
    private View ivSadfzzzzView;
    private View tvBinwdPhoneFView;
    private View tvShouzView;
    private View tvMessageLoginView;
    private View ivWxLoginView;
    private View tvForgetPassView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The field named for an account is filled from the et_phone_enter id.
        // findRequiredViewAsType throws, naming the quoted description, if the id is absent or the
        // view is not a TextInputEditText.
        target.et_acount_enter = Utils.findRequiredViewAsType(source, R.id.et_phone_enter, "field 'et_acount_enter'", TextInputEditText.class);
        target.et_pass_enter = Utils.findRequiredViewAsType(source, R.id.et_pass_enter, "field 'et_pass_enter'", TextInputEditText.class);
        target.ck_box_ssaa = Utils.findRequiredViewAsType(source, R.id.ck_box_ssaa, "field 'ck_box_ssaa'", CheckBox.class);
        target.top_s_title_toolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'top_s_title_toolbar'", TopicsHeadToolbar.class);
        // Fetched once as a plain View, so the same instance both fills the field after the
        // ImageView type check and receives the click listener.
        view = Utils.findRequiredView(source, R.id.iv_sadfzzzz, "field 'iv_sadfzzzz' and method 'onViewClicked'");
        target.iv_sadfzzzz = Utils.castView(view, R.id.iv_sadfzzzz, "field 'iv_sadfzzzz'", ImageView.class);
        ivSadfzzzzView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still
        // pending, so rapid taps reach onViewClicked once. The handler tells the sources apart by
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_binwd_phone_f, "field 'tv_binwd_phone_f' and method 'onViewClicked'");
        target.tv_binwd_phone_f = Utils.castView(view, R.id.tv_binwd_phone_f, "field 'tv_binwd_phone_f'", TextView.class);
        tvBinwdPhoneFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views have no activity field and serve only as click sources, so findRequiredView
        // is enough and no cast is done.
        view = Utils.findRequiredView(source, R.id.tv_shouz, "method 'onViewClicked'");
        tvShouzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message_login, "method 'onViewClicked'");
        tvMessageLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onViewClicked'");
        ivWxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pass, "method 'onViewClicked'");
        tvForgetPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target before anything else means a repeated unbind fails here instead of
        // calling methods on views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_acount_enter = null;
        target.et_pass_enter = null;
        target.ck_box_ssaa = null;
        target.top_s_title_toolbar = null;
        target.iv_sadfzzzz = null;
        target.tv_binwd_phone_f = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable.
        ivSadfzzzzView.setOnClickListener(null);
        ivSadfzzzzView = null;
        tvBinwdPhoneFView.setOnClickListener(null);
        tvBinwdPhoneFView = null;
        tvShouzView.setOnClickListener(null);
        tvShouzView = null;
        tvMessageLoginView.setOnClickListener(null);
        tvMessageLoginView = null;
        ivWxLoginView.setOnClickListener(null);
        ivWxLoginView = null;
        tvForgetPassView.setOnClickListener(null);
        tvForgetPassView = null;
    }
}
