/*
 * Connects LoginMainInterfaceActivity to its layout. Three required views fill the activity's
 * fields, and six views, two of them among those fields, get debounced click listeners that all
 * call onViewClicked. The activity switches on the clicked view's id, so an id registered here
 * acts only if that switch has a case for it. unbind clears the fields and listeners, and a second
 * call throws.
 */
package com.veltatec.projects.tycb.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;

public class LoginMainInterfaceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind nulls it first and uses that to reject repeated calls.
     */
    private LoginMainInterfaceActivity target;

    private View ivSadfzzzzView;
    private View tvGetMessageCodeView;
    private View tvShouzView;
    private View tvPassLoginView;
    private View rlBlackMainView;
    private View ivWechatLoginView;

    public LoginMainInterfaceActivity_ViewBinding(LoginMainInterfaceActivity target) {
        // Searches the whole window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public LoginMainInterfaceActivity_ViewBinding(final LoginMainInterfaceActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field, after a type check against ImageView, and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_sadfzzzz, "field 'iv_sadfzzzz' and method 'onViewClicked'");
        target.iv_sadfzzzz = Utils.castView(view, R.id.iv_sadfzzzz, "field 'iv_sadfzzzz'", ImageView.class);
        ivSadfzzzzView = view;
        // The debounced listener collapses rapid taps. onViewClicked then applies its own
        // Route.isFastClick check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_message_code, "field 'tv_get_message_code' and method 'onViewClicked'");
        target.tv_get_message_code = Utils.castView(view, R.id.tv_get_message_code, "field 'tv_get_message_code'", TextView.class);
        tvGetMessageCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The phone input is only a field with no listener, so unbind clears it without any
        // listener removal.
        target.et_phone_login = Utils.findRequiredViewAsType(source, R.id.et_phone_login, "field 'et_phone_login'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_shouz, "method 'onViewClicked'");
        tvShouzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass_login, "method 'onViewClicked'");
        tvPassLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A click target only; onViewClicked finishes the activity for this id.
        view = Utils.findRequiredView(source, R.id.rl_black_main, "method 'onViewClicked'");
        rlBlackMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onViewClicked'");
        ivWechatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginMainInterfaceActivity target = this.target;
        // A second unbind fails here, before any view reference, already nulled, is used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_sadfzzzz = null;
        target.tv_get_message_code = null;
        target.et_phone_login = null;

        // Detaching the listeners drops their captured reference to the activity.
        ivSadfzzzzView.setOnClickListener(null);
        ivSadfzzzzView = null;
        tvGetMessageCodeView.setOnClickListener(null);
        tvGetMessageCodeView = null;
        tvShouzView.setOnClickListener(null);
        tvShouzView = null;
        tvPassLoginView.setOnClickListener(null);
        tvPassLoginView = null;
        rlBlackMainView.setOnClickListener(null);
        rlBlackMainView = null;
        ivWechatLoginView.setOnClickListener(null);
        ivWechatLoginView = null;
    }
}
