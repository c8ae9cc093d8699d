/*
 * Shows a paged two-column grid of products for the category id passed in the launching intent,
 * with pull-to-refresh, automatic load-more and three sort modes: default, sale count and price.
 * Every request goes through getSerchResult, which builds a query map from the shared page, order
 * and sort fields and hands it to the presenter. Responses come back to serchView, which creates
 * or extends the adapter, shows the empty-state layout when the first page is empty, and finishes
 * the refresh or load-more indicator. The page field is shared state: refresh and sort taps reset
 * it to 1, load-more raises it, and failures step it back. initView must run before initData,
 * because the first request in initData uses the presenter that initView creates and attaches.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.SerchResultAdapter;
import com.veltatec.projects.tycb.bean.SerchBean;
import com.veltatec.projects.tycb.presenter.SerachShopPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.SerchView;
import com.veltatec.projects.tycb.widget.GridSpacingItemDecoration;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品分类查询
 */

public class ShopClassifyActivity extends AppCompatActivity {



    //综合排序
    @BindView(R.id.tv_zonghe_ck)
    TextView tv_zonghe_ck;

    //销量升序，降序
    @BindView(R.id.iv_xiao_up)
    ImageView iv_xiao_up;
    @BindView(R.id.iv_xiao_down)
    ImageView iv_xiao_down;
    //价格升序，降序
    @BindView(R.id.iv_price_up)
    ImageView iv_price_up;
    @BindView(R.id.iv_price_down)
    ImageView iv_price_down;

    //销量
    @BindView(R.id.tv_xiao_text)
    TextView tv_xiao_text;
    @BindView(R.id.tv_price_text)
    TextView tv_price_text;


    //无搜索结果时显示
    @BindView(R.id.rl_shosssw_hind)
    RelativeLayout rl_shosssw_hind;
    //搜索结果列表
    @BindView(R.id.recycd_lerview)
    RecyclerView recycd_lerview;
    //下拉刷新
    @BindView(R.id.refres_hLayout)
    SmartRefreshLayout refres_hLayout;


    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar topicsHeadToolbar;


    /**
     * Current 1-based page; 1 means the list is rebuilt from scratch rather than appended to.
     */
    private int page;
    /**
     * Sort column sent to the server; while null or empty, neither order nor sort goes into the
     * query.
     */
    private String order;
    /**
     * Sort direction, "asc" or "desc", sent only together with a non-empty order.
     */
    private String sort;
    /**
     * Category from the intent; it is 0 when the extra is missing.
     */
    private int category_id;
    /**
     * True after a sale-count tap chose ascending, so the next tap on that header picks
     * descending; a price tap clears it so sales starts again from ascending.
     */
    private boolean isSelectedsell = false;
    /**
     * Same toggle for the price header; a sale-count tap clears it.
     */
    private boolean isSelectedprice = false;
    private SerachShopPre serachShopPre;
    /**
     * Null until the first non-empty response; after that it is reused, and its list is cleared in
     * place whenever page 1 is requested.
     */
    private SerchResultAdapter  resultAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(ShopClassifyActivity.this);
        StatusBarUtil.hideBottomUIMenu(ShopClassifyActivity.this);
        // The layout is set before ButterKnife.bind, which finds the annotated views in it;
        // initView and initData then use those bound views.
        setContentView(R.layout.activity_shop_classify);
        TActivityManager.getInstance().addActivity(ShopClassifyActivity.this);
        ButterKnife.bind(ShopClassifyActivity.this);

        initView();
        initData();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter that initView created.
        serachShopPre.onStop();
        T.hind();
    }



    /**
     * Reads the category name for the toolbar title and the id used in every query, then sets up
     * the grid and the presenter.
     */
    private void initView() {
        String category_name = getIntent().getStringExtra("category_name");

       category_id  = getIntent().getIntExtra("category_id", 0);

        topicsHeadToolbar.setMainTitle(category_name);
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                ShopClassifyActivity.this.finish();
            }
        });
        // The spacing decoration is built for 2 columns, which matches the span count of 2 in the
        // grid layout manager below.
        recycd_lerview.addItemDecoration(new GridSpacingItemDecoration(2, 20,false));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);

        recycd_lerview.setLayoutManager(gridLayoutManager);


        serachShopPre = new SerachShopPre(ShopClassifyActivity.this);
        serachShopPre.onCreate();
        // serchView must be attached here, before initData sends the first request, so that the
        // first response has a view to reach.
        serachShopPre.attachView(serchView);

    }


    /**
     * Handles every search response; the page field tells it whether to replace the list (page 1)
     * or append to it (later pages).
     */
    SerchView serchView  = new SerchView(){
        @Override
        public void onSuccess(SerchBean serchBean) {
            // Only code 10000 counts as success; any other code takes the failure branch, even
            // when data is present.
            if (serchBean.getCode() == 10000){

                if (page == 1){
                    if (serchBean.getData().getList().size()>0){
                        // A fresh adapter for each first page drops rows from an earlier category
                        // order or an earlier refresh.
                        resultAdapter = new SerchResultAdapter(ShopClassifyActivity.this, serchBean.getData().getList());

                        recycd_lerview.setAdapter(resultAdapter);

                        refres_hLayout.finishRefresh();
                    }else{

                        // An empty first page shows the no-results layout; getSerchResult hides it
                        // again on the next page-1 request.
                        rl_shosssw_hind.setVisibility(View.VISIBLE);
                        refres_hLayout.finishRefresh();

                    }


                }else{
                    // Later pages append; resultAdapter is created here if no page-1 response
                    // created it.
                    if (!serchBean.getData().getList().isEmpty()){
                        if (resultAdapter == null){
                            resultAdapter = new SerchResultAdapter(ShopClassifyActivity.this, serchBean.getData().getList());
                            recycd_lerview.setAdapter(resultAdapter);
                        }else{
                            resultAdapter.addList(serchBean.getData().getList());
                        }
                        refres_hLayout.finishLoadMore();

                    }else{

                        // An empty later page marks the end of the list, so automatic load-more
                        // stops until a page-1 request resets this flag.
                        refres_hLayout.setNoMoreData(true);
                    }
                }


            }else{

                // Both indicators are finished because the request may have come from either a
                // refresh or a load-more.
                refres_hLayout.finishRefresh();
                refres_hLayout.finishLoadMore();
                // Same rollback as in onError: a failed page 3 sets page back to 2, so the next
                // load-more asks for page 3 again; page 1 is never lowered.
                if (page > 1){
                    page -= 1;
                }
                T.showShort(ShopClassifyActivity.this,serchBean.getMessage());
            }



        }

        @Override
        public void onError(String msg) {
            // Both indicators are finished on error, and a failed load-more steps the page back so
            // the same page is requested again.
            refres_hLayout.finishRefresh();
            refres_hLayout.finishLoadMore();
            if (page > 1){
                page -= 1;
            }
            T.showShort(ShopClassifyActivity.this,msg);
        }
    };




    /**
     * Sends the first request for page 1, then configures the refresh header and the two
     * listeners.
     */
    private void initData() {
        page = 1;
        getSerchResult(page,category_id);
        final ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setTextSizeTitle(15);
        refres_hLayout.setRefreshHeader(classicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.serceasd_color).setAccentColorId(R.color.item_color_bg));

        // With auto load-more on, reaching the bottom of the list triggers onLoadMore without a
        // pull.
        refres_hLayout.setEnableAutoLoadMore(true);

        refres_hLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                page = 1;
                getSerchResult(page,category_id);
            }
        });
        refres_hLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // page is raised before the request; the failure handlers lower it again if the
                // request fails.
                page += 1;
                getSerchResult(page,category_id);
            }
        });



    }

    /**
     * The page parameter shadows the field and carries the same value at every call site. Example:
     * after one sale-count tap in category 7, a load-more for page 2 sends category_id=7, page=2,
     * page_size=10, order=sale_num, sort=asc.
     */
    private void getSerchResult(int page,int category_id) {

        if (page==1){
            // A page-1 request clears the no-more-data state left by an earlier empty page, so
            // load-more works again.
            refres_hLayout.resetNoMoreData();
            rl_shosssw_hind.setVisibility(View.GONE);
        }
        if (resultAdapter != null&&page==1){
            // The old rows are cleared in place right away, so the list shows nothing stale while
            // the new first page loads.
            resultAdapter.getListData().clear();
            resultAdapter.notifyDataSetChanged();
        }
        Map<String,String> map = new HashMap<>();

        map.put("category_id",String.valueOf(category_id));
        map.put("page", String.valueOf(page));
        map.put("page_size","10");
        // order is null before any sort tap and empty after a tap on the default header; in both
        // cases no order or sort is sent.
        if (!TextUtils.isEmpty(order) && !order.equals("")){
            map.put("order",order);
            map.put("sort", sort);
        }
        serachShopPre.getSerchResult(map);
    }


    @Override
    protected void onStop() {
        super.onStop();
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }

    /**
     * A tap on the sale-count or price header sets order, clears the other header's toggle, flips
     * its own toggle, and reloads from page 1. For example, sales tapped three times in a row
     * sends asc, then desc, then asc again.
     */
    @OnClick({R.id.rl_sell_ck, R.id.rl_price_ck,R.id.tv_zonghe_ck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sell_ck:
                order = "sale_num";

                isSelectedprice = false;
                if (!isSelectedsell) {
                    iv_xiao_up.setImageResource(R.mipmap.up_s);
                    iv_xiao_down.setImageResource(R.mipmap.down);

                    isSelectedsell = true;
                    sort = "asc";
                    page = 1;
                    getSerchResult(page,category_id);



                }else{
                    isSelectedsell = false;
                    iv_xiao_up.setImageResource(R.mipmap.up);
                    iv_xiao_down.setImageResource(R.mipmap.down_s);
                    sort = "desc";
                    page = 1;
                    getSerchResult(page,category_id);



                }

                // Resets the price arrows to neutral and highlights only the sale-count label in
                // p_color.
                iv_price_up.setImageResource(R.mipmap.up);
                iv_price_down.setImageResource(R.mipmap.down);
                tv_xiao_text.setTextColor(getResources().getColor(R.color.p_color));
                tv_price_text.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));
                tv_zonghe_ck.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));
                break;
            case R.id.rl_price_ck:
                order = "discount_price";

                isSelectedsell = false;
                if (!isSelectedprice) {
                    iv_price_up.setImageResource(R.mipmap.up_s);
                    iv_price_down.setImageResource(R.mipmap.down);

                    isSelectedprice = true;
                    sort = "asc";
                    page = 1;
                    getSerchResult(page,category_id);



                }else{
                    isSelectedprice = false;
                    iv_price_up.setImageResource(R.mipmap.up);
                    iv_price_down.setImageResource(R.mipmap.down_s);
                    sort = "desc";
                    page = 1;
                    getSerchResult(page,category_id);



                }

                // Mirror of the sale-count case: resets the sale-count arrows and highlights only
                // the price label.
                iv_xiao_up.setImageResource(R.mipmap.up);
                iv_xiao_down.setImageResource(R.mipmap.down);
                tv_xiao_text.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));
                tv_price_text.setTextColor(getResources().getColor(R.color.p_color));

                tv_zonghe_ck.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));

                break;
            case R.id.tv_zonghe_ck:
                // Clearing order removes both order and sort from the query. The toggle flags are
                // left as they are, so a sales header last set to ascending picks descending on
                // its next tap.
                order = "";

                iv_xiao_up.setImageResource(R.mipmap.up);
                iv_xiao_down.setImageResource(R.mipmap.down);
                iv_price_up.setImageResource(R.mipmap.up);
                iv_price_down.setImageResource(R.mipmap.down);


                tv_xiao_text.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));
                tv_price_text.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));
                tv_zonghe_ck.setTextColor(getResources().getColor(R.color.p_color));
                page = 1;
                getSerchResult(page,category_id);

                break;


        }
    }
}
