/*
 * Dialog fragment that inflates its notice layout and dismisses itself when the OK view is tapped.
 */
package com.veltatec.projects.tycb.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.updataversion.BaseDialogFragment;

/**
 * Notice shown when the user opens the change-phone screen.
 */
public class RemoveDialog extends BaseDialogFragment {
    /**
     * The activity argument is not kept, so this builds the same fragment as the no-argument
     * constructor, which the framework uses when it recreates the fragment.
     */
    public RemoveDialog(Activity context) {
    }

    public RemoveDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.util_remove_dialog, container, false);
        view.findViewById(R.id.util_remove_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
