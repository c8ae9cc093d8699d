/*
 * Dialog fragment that inflates the submission-success layout and binds it with ButterKnife;
 * onViewClicked dismisses the dialog.
 */
package com.veltatec.projects.tycb.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.updataversion.BaseDialogFragment;

import butterknife.ButterKnife;

/**
 * "提交成功" notice after a feedback was sent; tv_submit_pass closes it.
 */
public class SuccessfulSubmissionDialog extends BaseDialogFragment {
    /**
     * The activity argument is not kept; the no-argument constructor is the one the framework uses
     * when it recreates the fragment.
     */
    public SuccessfulSubmissionDialog(Activity context) {
    }

    public SuccessfulSubmissionDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.util_successful_submission_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onViewClicked(View view) {
        dismiss();
    }
}
