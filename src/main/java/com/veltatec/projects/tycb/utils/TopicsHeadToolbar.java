/*
 * Compound view that inflates its layout into itself and keeps the left, title and right
 * TextViews, which the setters change directly. The right view becomes visible only when text or a
 * drawable is set; colour and listener leave it as it is.
 */
package com.veltatec.projects.tycb.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;

/**
 * Title bar: back on the left, title in the centre, an optional text/icon on the right.
 */
public class TopicsHeadToolbar extends RelativeLayout {
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;

    public TopicsHeadToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this makes the layout's views children of this RelativeLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.util_topics_head_toolbar, this);
        tvLeft = (TextView) findViewById(R.id.util_toolbar_left);
        tvTitle = (TextView) findViewById(R.id.util_toolbar_title);
        tvRight = (TextView) findViewById(R.id.util_toolbar_right);
    }

    public void setMainTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftTitleClickListener(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setRightTitleText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    /** @param colorResId a colour resource id such as R.color.p_color */
    public void setRightTitleColor(int colorResId) {
        // Takes a resource id, not a colour value; an ARGB int such as 0xFF000000 does not resolve
        // and throws.
        tvRight.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    /** @param drawableResId a drawable or mipmap resource id */
    public void setRightTitleDrawable(int drawableResId) {
        // Zeros mean no drawable on the left, top and bottom; the icon sits to the right of any
        // text.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0);
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightTitleClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
