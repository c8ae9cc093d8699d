/*
 * Measures to the full width it is given and sets the height from the drawable's aspect ratio,
 * rounding up. Without a drawable of positive intrinsic width, it falls back to normal ImageView
 * measuring.
 */
package com.veltatec.projects.tycb.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that fills its width and takes the height from the image's aspect ratio.
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored here. For example, width 1080 and a 400x300 image give
        // ceil(1080 * 300 / 400) = 810.
        setMeasuredDimension(width, (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth()));
    }
}
