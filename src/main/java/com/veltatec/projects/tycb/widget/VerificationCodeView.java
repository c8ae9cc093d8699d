/*
 * A code-entry widget: a row of bordered TextView boxes, their count taken from the icv_et_number
 * attribute (default 6), covered by a transparent EditText of the same height that takes the real
 * input. Every text change copies one character into each box and reports to the
 * InputCompleteListener, which therefore has to be set before any input arrives. getInputContent
 * and getEtNumber return the typed text and the box count.
 */
package com.veltatec.projects.tycb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;

/**
 * Row of code boxes (attribute icv_et_number, default 6) filled from one hidden EditText.
 */
public class VerificationCodeView extends RelativeLayout {
    private EditText editText;
    private TextView[] boxes;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        // The box count is read once at construction; the length filter below and getEtNumber both
        // use the same count.
        boxes = new TextView[a.getInt(R.styleable.VerificationCodeView_icv_et_number, 6)];
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (45 * density);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < boxes.length; i++) {
            GradientDrawable bg = new GradientDrawable();
            // The 1 dp border and 4 dp corners are converted to pixels through density.
            bg.setStroke((int) density, Color.parseColor("#CCCCCC"));
            bg.setCornerRadius(4 * density);
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setTextColor(Color.parseColor("#333333"));
            boxes[i].setBackground(bg);
            // Zero width with weight 1 splits the row equally among the boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, height, 1);
            lp.leftMargin = lp.rightMargin = (int) (5 * density);
            row.addView(boxes[i], lp);
        }
        // The EditText is added after the row, so it lies on top and takes the touches. Its
        // transparent background and text and its hidden cursor let the boxes show through.
        addView(row, LayoutParams.MATCH_PARENT, height);
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Turning off long press means no text-selection menu appears over the boxes.
        editText.setLongClickable(false);
        // Text keyboard without suggestions: invite codes may contain letters.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Limits input to one character per box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(boxes.length)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for (int i = 0; i < boxes.length; i++) {
                    // Box i shows character i or is cleared, so deletions and pastes redraw every
                    // box. For example, two typed characters fill two of six boxes and empty the
                    // other four.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // count > before means characters were added. inputComplete fires on every
                // addition, not only when all boxes are full, so the listener has to check the
                // length itself.
                if (count > before) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.deleteContent();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(editText, LayoutParams.MATCH_PARENT, height);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    public int getEtNumber() {
        return boxes.length;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
