/*
 * Connects YiDouCenterActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up six required views by id and writes them into the activity's
 * package-visible fields. It then looks up four clickable views, keeps references to them and
 * attaches debouncing listeners that all forward to target.onViewClicked. unbind reverses this: it
 * clears the target, nulls the fields and detaches the listeners.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

/**
 * 类用于绑定和解绑butterknife
 */
public class YiDouCenterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its "already cleared" marker.
     */
    private YiDouCenterActivity target;

    /**
     * The four clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131231166;
    private View view2131231182;
    private View view2131231169;
    private View view2131231549;

    @UiThread
    public YiDouCenterActivity_ViewBinding(YiDouCenterActivity target) {
        // The one-argument form searches the window's decor view, so the activity must already
        // have called setContentView or the required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YiDouCenterActivity_ViewBinding(final YiDouCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tv_nhumber_s = Utils.findRequiredViewAsType(source, R.id.tv_nhumber_s, "field 'tv_nhumber_s'", TextView.class);
        target.tv_tiqu_zhong = Utils.findRequiredViewAsType(source, R.id.tv_tiqu_zhong, "field 'tv_tiqu_zhong'", TextView.class);
        target.tv_tea_nusd = Utils.findRequiredViewAsType(source, R.id.tv_tea_nusd, "field 'tv_tea_nusd'", TextView.class);
        target.tv_shifang_num = Utils.findRequiredViewAsType(source, R.id.tv_shifang_num, "field 'tv_shifang_num'", TextView.class);
        target.tv_jifen_skdsjdf = Utils.findRequiredViewAsType(source, R.id.tv_jifen_skdsjdf, "field 'tv_jifen_skdsjdf'", TextView.class);
        target.topicsHeadToolbar = Utils.findRequiredViewAsType(source, R.id.top_s_title_toolbar, "field 'topicsHeadToolbar'", TopicsHeadToolbar.class);

        view2131231166 = Utils.findRequiredView(source, R.id.rl_jifen_details, "method 'onViewClicked'");
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap opens
        // the target screen once.
        view2131231166.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231182 = Utils.findRequiredView(source, R.id.rl_sajhdbfsadg, "method 'onViewClicked'");
        view2131231182.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231169 = Utils.findRequiredView(source, R.id.rl_mingxi_money, "method 'onViewClicked'");
        view2131231169.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231549 = Utils.findRequiredView(source, R.id.tv_tixian_bt, "method 'onViewClicked'");
        view2131231549.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YiDouCenterActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind call fails at the check above.
        this.target = null;

        target.tv_nhumber_s = null;
        target.tv_tiqu_zhong = null;
        target.tv_tea_nusd = null;

        target.tv_shifang_num = null;
        target.tv_jifen_skdsjdf = null;
        target.topicsHeadToolbar = null;

        // Removing the listeners drops the anonymous objects that hold a reference to the
        // activity.
        view2131231166.setOnClickListener(null);
        view2131231166 = null;
        view2131231182.setOnClickListener(null);
        view2131231182 = null;
        view2131231169.setOnClickListener(null);
        view2131231169 = null;
        view2131231549.setOnClickListener(null);
        view2131231549 = null;
    }
}
