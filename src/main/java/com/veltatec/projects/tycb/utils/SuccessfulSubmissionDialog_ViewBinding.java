/*
 * Wires the dialog's tv_submit_pass view to the dialog's onViewClicked through a debouncing click
 * listener, and keeps that view in a field so unbind can detach it. The constructor does all the
 * binding; unbind must follow it exactly once, since a second call finds target null and throws.
 */
package com.veltatec.projects.tycb.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;

public class SuccessfulSubmissionDialog_ViewBinding implements Unbinder {
    private SuccessfulSubmissionDialog target;

    private View view7f080326;

    public SuccessfulSubmissionDialog_ViewBinding(final SuccessfulSubmissionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout has no such view, and the quoted text names this
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.tv_submit_pass, "method 'onViewClicked'");
        view7f080326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SuccessfulSubmissionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f080326.setOnClickListener(null);
        view7f080326 = null;
    }
}
