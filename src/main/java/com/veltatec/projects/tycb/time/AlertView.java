/*
 * Shows a year picker and a month picker side by side in a dialog. Only the positive button calls
 * the listener, so closing the dialog any other way reports nothing. Each show() call builds new
 * pickers and a new dialog.
 */
package com.veltatec.projects.tycb.time;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year and month picker dialog; OK delivers "yyyy-MM" to the listener.
 */
public class AlertView {
    private String title;
    private Context context;
    private int startYear;
    private int endYear;
    private OnConfirmeListener listener;

    public AlertView(String title, Context context, int startYear, int endYear, OnConfirmeListener listener) {
        this.title = title;
        this.context = context;
        this.startYear = startYear;
        this.endYear = endYear;
        this.listener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        // The current year is clamped into the range. With startYear 10, endYear 20 and a current
        // year of 25, min(max(25, 10), 20) gives 20.
        final NumberPicker year = picker(startYear, endYear, Math.min(Math.max(now.get(Calendar.YEAR), startYear), endYear));
        // Calendar.MONTH counts from 0, so adding 1 maps it to the 1 to 12 range.
        final NumberPicker month = picker(1, 12, now.get(Calendar.MONTH) + 1);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(year);
        layout.addView(month);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // %02d pads single-digit months, so month 3 is written as 03.
                        listener.result(String.format("%d-%02d", year.getValue(), month.getValue()));
                    }
                })
                .show();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Blocking descendant focus keeps the picker's text field from taking focus, so values are
        // chosen by scrolling rather than typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }
}
