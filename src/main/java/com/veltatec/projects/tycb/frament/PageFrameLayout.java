/*
 * Builds, at runtime, a pager with one PageFragment per layout id and a dot row over its bottom
 * edge. The adapter passes each fragment its position, layout id and page count as arguments. A
 * page-change listener swaps dot drawables to mark the selected page.
 */
package com.veltatec.projects.tycb.frament;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Intro pager of PageFragment pages with a row of indicator dots at the bottom.
 */
public class PageFrameLayout extends FrameLayout {

    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds another pager and dot row. The context must be a FragmentActivity, or the
     * cast throws ClassCastException.
     */
    public void setUpViews(final int[] layoutIds, final int dotSelectedRes, final int dotUnselectedRes) {
        ViewPager pager = new ViewPager(getContext());
        // FragmentPagerAdapter needs the pager to have an id and throws otherwise.
        pager.setId(View.generateViewId());
        addView(pager);
        final LinearLayout dots = new LinearLayout(getContext());
        // p is 5dp in pixels. At density 2.0 it is 10px, which gives 10px padding on each side of
        // a dot and a 60px bottom margin.
        int p = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < layoutIds.length; i++) {
            ImageView dot = new ImageView(getContext());
            // Dot 0 starts selected because the pager opens on page 0.
            dot.setImageResource(i == 0 ? dotSelectedRes : dotUnselectedRes);
            dot.setPadding(p, 0, p, 0);
            dots.addView(dot);
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = 6 * p;
        // The dots are added after the pager, so they draw on top of it.
        addView(dots, lp);
        pager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putInt("index", position);
                args.putInt("layoutId", layoutIds[position]);
                args.putInt("count", layoutIds.length);
                PageFragment fragment = new PageFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return layoutIds.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is reset on each selection, so only the dot at position keeps the
                // selected drawable.
                for (int i = 0; i < dots.getChildCount(); i++) {
                    ((ImageView) dots.getChildAt(i)).setImageResource(i == position ? dotSelectedRes : dotUnselectedRes);
                }
            }
        });
    }
}
