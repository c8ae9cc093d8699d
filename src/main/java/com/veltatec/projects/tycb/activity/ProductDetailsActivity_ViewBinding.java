/*
 * Connects ProductDetailsActivity to its layout. Twelve fields are looked up by id and assigned.
 * Four clickable views (share, back, join-group, group-list) get listeners that all forward to the
 * activity's single onViewClicked, which switches on the view id. The click views are kept in
 * fields only so unbind can detach their listeners. Construction must follow setContentView, and
 * unbind may be called only once.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.veltatec.projects.tycb.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    private ProductDetailsActivity target;

    private View view2131231189;
    private View view2131231144;
    private View view2131231152;
    private View view2131231041;

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // The decor view is the search root, so every id in the content layout can be reached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        // A layout change that drops one of these ids therefore fails at bind time, not later
        // through a null field.
        target.wrefresh_view = Utils.findRequiredViewAsType(source, R.id.wrefresh_view, "field 'wrefresh_view'", SwipeRefreshLayout.class);
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.tv_name_sajsd = Utils.findRequiredViewAsType(source, R.id.tv_name_sajsd, "field 'tv_name_sajsd'", TextView.class);
        target.tv_money_num_a = Utils.findRequiredViewAsType(source, R.id.tv_money_num_a, "field 'tv_money_num_a'", TextView.class);
        target.tv_yuanjia_d = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia_d, "field 'tv_yuanjia_d'", TextView.class);
        target.tv_price_aa = Utils.findRequiredViewAsType(source, R.id.tv_price_aa, "field 'tv_price_aa'", TextView.class);
        target.tv_yip_num = Utils.findRequiredViewAsType(source, R.id.tv_yip_num, "field 'tv_yip_num'", TextView.class);
        target.tv_zengp_miaos = Utils.findRequiredViewAsType(source, R.id.tv_zengp_miaos, "field 'tv_zengp_miaos'", TextView.class);
        target.tv_pg_numsdf = Utils.findRequiredViewAsType(source, R.id.tv_pg_numsdf, "field 'tv_pg_numsdf'", TextView.class);
        target.rv_detailes_p = Utils.findRequiredViewAsType(source, R.id.rv_detailes_p, "field 'rv_detailes_p'", RecyclerView.class);
        target.iv_default_data = Utils.findRequiredViewAsType(source, R.id.iv_default_data, "field 'iv_default_data'", ImageView.class);
        target.rc_list_view = Utils.findRequiredViewAsType(source, R.id.rc_list_view, "field 'rc_list_view'", RecyclerView.class);
        // The lookup is untyped because only setOnClickListener is needed; the description string
        // is what gets reported if the id is missing.
        view = Utils.findRequiredView(source, R.id.rl_share_shops, "method 'onViewClicked'");
        view2131231189 = view;
        // The debouncing listener drops a second tap that arrives before the previous click has
        // been handled, so one quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back_up, "method 'onViewClicked'");
        view2131231144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_canyu_p, "method 'onViewClicked'");
        view2131231152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pingou_list, "method 'onViewClicked'");
        view2131231041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // Clearing target first makes any later unbind throw, so the cleanup below runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrefresh_view = null;
        target.xbanner = null;
        target.tv_name_sajsd = null;
        target.tv_money_num_a = null;
        target.tv_yuanjia_d = null;
        target.tv_price_aa = null;
        target.tv_yip_num = null;
        target.tv_zengp_miaos = null;
        target.tv_pg_numsdf = null;
        target.rv_detailes_p = null;
        target.iv_default_data = null;
        target.rc_list_view = null;

        // Detaching each listener drops the views' hold on the activity, since every anonymous
        // listener keeps a reference to target.
        view2131231189.setOnClickListener(null);
        view2131231189 = null;
        view2131231144.setOnClickListener(null);
        view2131231144 = null;
        view2131231152.setOnClickListener(null);
        view2131231152 = null;
        view2131231041.setOnClickListener(null);
        view2131231041 = null;
    }
}
