/*
 * Binds the fragment's views by id: the constructor finds each required view in source, casts it
 * and stores it in the fragment's package-private fields. For six clickable ids it adds a
 * debouncing listener that forwards to onViewClicked, and it keeps its own reference to each of
 * those views. unbind clears the fields and removes those listeners, and a second call throws.
 */
package com.veltatec.projects.tycb.frament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.veltatec.projects.tycb.R;

public class MessageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a repeated unbind throw.
     */
    private MessageFragment target;

    /**
     * Click views are kept here because ll_more_shdrfg and ll_bargain_aa have no field on the
     * fragment, yet their listeners must still be removed in unbind.
     */
    private View viewIvFourPA;
    private View viewLlMoreShdrfg;
    private View viewIvThreeDdjf;
    private View viewLlBargainAa;
    private View viewIvOneSss;
    private View viewIvTwoAaa;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.rc_iocnsd = Utils.findRequiredViewAsType(source, R.id.rc_iocnsd, "field 'rc_iocnsd'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_tuijian_view = Utils.findRequiredViewAsType(source, R.id.rv_tuijian_view, "field 'rv_tuijian_view'", RecyclerView.class);
        target.rl_serceaS_jdjhdfhf = Utils.findRequiredViewAsType(source, R.id.rl_serceaS_jdjhdfhf, "field 'rl_serceaS_jdjhdfhf'", RelativeLayout.class);
        target.rc_pg_view = Utils.findRequiredViewAsType(source, R.id.rc_pg_view, "field 'rc_pg_view'", RecyclerView.class);
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.huodong_pic = Utils.findRequiredViewAsType(source, R.id.huodong_pic, "field 'huodong_pic'", ImageView.class);
        // Found once and cast, so the same view serves as both the fragment field and the holder
        // of the click listener.
        view = Utils.findRequiredView(source, R.id.iv_one_sss, "field 'iv_one_sss' and method 'onViewClicked'");
        target.iv_one_sss = Utils.castView(view, R.id.iv_one_sss, "field 'iv_one_sss'", ImageView.class);
        viewIvOneSss = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_two_aaa, "field 'iv_two_aaa' and method 'onViewClicked'");
        target.iv_two_aaa = Utils.castView(view, R.id.iv_two_aaa, "field 'iv_two_aaa'", ImageView.class);
        viewIvTwoAaa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_three_ddjf, "field 'iv_three_ddjf' and method 'onViewClicked'");
        target.iv_three_ddjf = Utils.castView(view, R.id.iv_three_ddjf, "field 'iv_three_ddjf'", ImageView.class);
        viewIvThreeDdjf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_four_p_a, "field 'iv_four_p_a' and method 'onViewClicked'");
        target.iv_four_p_a = Utils.castView(view, R.id.iv_four_p_a, "field 'iv_four_p_a'", ImageView.class);
        viewIvFourPA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rc_kj_vidddew = Utils.findRequiredViewAsType(source, R.id.rc_kj_vidddew, "field 'rc_kj_vidddew'", RecyclerView.class);
        // Click only: this id has no fragment field, so no cast is done.
        view = Utils.findRequiredView(source, R.id.ll_more_shdrfg, "method 'onViewClicked'");
        viewLlMoreShdrfg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bargain_aa, "method 'onViewClicked'");
        viewLlBargainAa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local and cleared before the work, so a second unbind finds null and throws.
        MessageFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_iocnsd = null;
        target.refreshLayout = null;
        target.rv_tuijian_view = null;
        target.rl_serceaS_jdjhdfhf = null;
        target.rc_pg_view = null;
        target.xbanner = null;
        target.huodong_pic = null;
        target.iv_one_sss = null;
        target.iv_two_aaa = null;
        target.iv_three_ddjf = null;
        target.iv_four_p_a = null;
        target.rc_kj_vidddew = null;

        // Removing each listener releases the anonymous listener that holds the fragment.
        viewIvOneSss.setOnClickListener(null);
        viewIvOneSss = null;
        viewIvTwoAaa.setOnClickListener(null);
        viewIvTwoAaa = null;
        viewIvThreeDdjf.setOnClickListener(null);
        viewIvThreeDdjf = null;
        viewIvFourPA.setOnClickListener(null);
        viewIvFourPA = null;
        viewLlMoreShdrfg.setOnClickListener(null);
        viewLlMoreShdrfg = null;
        viewLlBargainAa.setOnClickListener(null);
        viewLlBargainAa = null;
    }
}
