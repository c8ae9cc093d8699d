package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Android-PickerView library: a dialog with three linked NumberPickers
 * (options2.get(i) belongs to options1 item i, options3.get(i).get(j) to options2 item j) whose OK
 * button reports the three chosen indexes.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        NumberPicker[] p = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            p[i] = new NumberPicker(context);
            p[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(p[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(p[0], options1);
        fill(p[1], at(options2, 0));
        fill(p[2], at(at(options3, 0), 0));
        p[0].setOnValueChangedListener((v, old, i) -> {
            fill(p[1], at(options2, i));
            fill(p[2], at(at(options3, i), 0));
        });
        p[1].setOnValueChangedListener((v, old, i) -> fill(p[2], at(at(options3, p[0].getValue()), i)));
        new AlertDialog.Builder(context).setTitle(title).setView(row)
                .setPositiveButton(android.R.string.ok, (d, w) ->
                        listener.onOptionsSelect(p[0].getValue(), p[1].getValue(), p[2].getValue(), row))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Item i of a list of lists, or an empty list when there is none. */
    private static List<?> at(List<?> lists, int i) {
        return i < lists.size() ? (List<?>) lists.get(i) : Collections.emptyList();
    }

    /** Shows the items' texts (one blank entry when empty) and selects the first. */
    private static void fill(NumberPicker picker, List<?> items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = text(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }

    /** getPickerViewText() when the item has it (the province beans), else String.valueOf. */
    private static String text(Object item) {
        try {
            return (String) item.getClass().getMethod("getPickerViewText").invoke(item);
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}
