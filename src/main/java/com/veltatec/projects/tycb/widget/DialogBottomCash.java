/*
 * Builds a bottom-anchored, full-width dialog in code. A grey vertical LinearLayout holds a
 * confirm row and, 8 dp below it, a cancel row that dismisses the dialog. dialogShow attaches the
 * caller's listener to the confirm row and then shows the dialog, so each call replaces the
 * previous listener.
 */
package com.veltatec.projects.tycb.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom dialog with a confirm and a cancel button.
 */
public class DialogBottomCash extends Dialog {
    private TextView tvConfirm;

    public DialogBottomCash(Activity activity) {
        super(activity);
        // requestWindowFeature has to come before setContentView; the platform rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#EEEEEE"));
        tvConfirm = addButton(layout, "确定", 0);
        addButton(layout, "取消", 8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(layout);
        // Window settings are applied after the content is set. A MATCH_PARENT width with bottom
        // gravity turns the dialog into a sheet along the bottom of the screen.
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView addButton(LinearLayout layout, String text, int topMarginDp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        // Each row is 50 dp tall. The 8 dp top margin on the cancel row lets the grey layout
        // background show as a divider between the two rows.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
        lp.topMargin = (int) (topMarginDp * density);
        layout.addView(tv, lp);
        return tv;
    }

    public void dialogShow(View.OnClickListener onConfirm) {
        tvConfirm.setOnClickListener(onConfirm);
        show();
    }
}
