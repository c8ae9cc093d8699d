package com.veltatec.projects.tycb.utils;

import android.app.Dialog;
import android.content.Context;

import com.veltatec.projects.tycb.R;

/**
 * Builds the loading dialog; its message TextView is R.id.tv_load_dialog.
 */
public class DialogHelper {
    /** Returns the dialog unshown; the caller sets the text and shows it. */
    public static Dialog getLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.loading_dialog_style);
        dialog.setContentView(R.layout.util_loading_dialog);
        return dialog;
    }
}
