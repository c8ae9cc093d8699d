package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** Stand-in for the SmartRefreshLayout library: a text bar shown above the content while refreshing. */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }

    /** Ignored: the header always overlays the top of the content. */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    public ClassicsHeader setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public ClassicsHeader setAccentColorId(int colorId) {
        setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public void setTextSizeTitle(float size) {
        setTextSize(size);
    }
}
