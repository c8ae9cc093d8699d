package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

/**
 * Stand-in for the XBanner library: a ViewPager of ImageViews, one per model; the app's
 * XBannerAdapter fills each page and OnItemClickListener gets page clicks.
 */
public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_DELAY = 3000;
    private final ViewPager pager;
    private List<? extends SimpleBannerInfo> data;
    private XBannerAdapter adapter;
    private OnItemClickListener clickListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int i = pager.getCurrentItem() + 1;
            pager.setCurrentItem(i < data.size() ? i : 0);
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    /**
     * The XML attributes only reach FrameLayout here, unlike XBanner, which reads its own
     * auto-play, interval and indicator settings from them.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager);
    }

    public void setBannerData(List<? extends SimpleBannerInfo> models) {
        data = models;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object model = data.get(position);
                ImageView view = new ImageView(getContext());
                if (clickListener != null) {
                    view.setOnClickListener(v -> clickListener.onItemClick(XBanner.this, model, v, position));
                }
                container.addView(view);
                adapter.loadBanner(XBanner.this, model, view, position);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /** Moves to the next page every few seconds. */
    public void startAutoPlay() {
        removeCallbacks(next);
        postDelayed(next, AUTO_PLAY_DELAY);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
