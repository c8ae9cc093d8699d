/*
 * Builds the loading dialog through DialogHelper, sets msg on its R.id.tv_load_dialog text view
 * and shows it at once.
 */
package com.veltatec.projects.tycb.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;

/**
 * Shows the loading dialog with a message.
 */
public class DialogUtil {
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = DialogHelper.getLoadingDialog(context);
        ((TextView) dialog.findViewById(R.id.tv_load_dialog)).setText(msg);
        dialog.show();
        // Returned already visible, and the caller keeps it in order to dismiss it.
        return dialog;
    }
}
