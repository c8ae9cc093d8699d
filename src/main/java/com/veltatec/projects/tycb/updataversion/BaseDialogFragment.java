package com.veltatec.projects.tycb.updataversion;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * DialogFragment shown with showDialog(activity) through the activity's support FragmentManager.
 */
public class BaseDialogFragment extends DialogFragment {
    private boolean canceledOnTouchOutside = true;

    public void showDialog(Activity activity) {
        show(((FragmentActivity) activity).getSupportFragmentManager(), getClass().getSimpleName());
    }

    /** May be called before the Dialog exists (e.g. in onCreateDialog); the flag is applied later. */
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }
}
