/*
 * Lists the user's saved addresses in a paged, pull-to-refresh list and lets a tap hand the chosen
 * address back to the caller. Requests go through a presenter whose results arrive in the
 * addressView callback; the page field tracks which page is pending, and page 1 replaces the list
 * while later pages append to it. Setting any value on the static LiveData triggers a reload from
 * page 1. An empty first page shows a placeholder that, like the add button, opens the address
 * editor.
 */
package com.veltatec.projects.tycb.activity;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.AddressAdapter;
import com.veltatec.projects.tycb.bean.AddressBean;
import com.veltatec.projects.tycb.presenter.AddressListPresenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.view.AddressView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressDetailActivity extends AppCompatActivity {
    @BindView(R.id.rl_back_all)
    RelativeLayout rl_back_all;
    @BindView(R.id.rl_add_shop_address)
    RelativeLayout rl_add_shop_address;
   @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
   @BindView(R.id.ll_hind_show)
    RelativeLayout ll_hind_show;
    /**
     * Created in onCreate and given the addressView callback before any request is sent; stopped
     * in onDestroy.
     */
    private AddressListPresenter addressListPresenter;
    /**
     * Stays null until the first non-empty page 1 arrives, and is replaced by a new adapter on
     * each later non-empty page 1.
     */
    private AddressAdapter addressAdapter;
    private boolean isFirst = true;
    /**
     * Page currently requested, starting at 1; refresh resets it to 1 and load-more increments it.
     */
    private int page = 1;
    /**
     * Intent extra; when null or empty, tapping an address returns it to the caller, otherwise
     * taps do nothing.
     */
    private String type;
    /**
     * Static so code outside this activity can reach it; initView replaces it each time, and the
     * observer is tied to this activity's lifecycle.
     */
    public static MutableLiveData<String> liveDataAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this.getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_address_detail);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // The presenter needs its view attached before initData, whose autoRefresh sends the first
        // request.
        addressListPresenter=new AddressListPresenter(this);
        addressListPresenter.onCreate();
        addressListPresenter.attachView(addressView);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addressListPresenter.onStop();
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }

    @Override
    protected void onStop() {
        super.onStop();
        T.hind();
    }

    private void initView() {
        type=getIntent().getStringExtra("type");
        liveDataAddress=new MutableLiveData<>();
        liveDataAddress.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Every value set, even a repeated one, hides the placeholder and reloads from
                // page 1.
                ll_hind_show.setVisibility(View.GONE);
                page=1;
                getAddressList(page);
            }
        });
        rl_back_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both the empty-list placeholder and the add button open the address editor.
        ll_hind_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddressDetailActivity.this,EditAddressActivity.class));
            }
        });
        rl_add_shop_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddressDetailActivity.this,EditAddressActivity.class));
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Adds 2 pixels above and below each item, so neighbouring items end up 4 pixels apart.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
                outRect.bottom = 2;
            }
        });
    }

    private void initData() {
        if (isFirst){
            isFirst = false;
            refreshLayout.autoRefresh();
        }
        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextSizeTitle(15);
        refreshLayout.setRefreshHeader(header.setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.write).setAccentColorId(R.color.theme));
        // With auto load-more on, reaching the bottom of the list calls onLoadMore without a pull.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; getAddressList then clears the current rows and the
                // no-more-data state.
                page=1;
                getAddressList(page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request and is rolled back if the request fails,
                // but not if it returns nothing.
                page++;
                getAddressList(page);
            }
        });
        // Runs with the refresh listener in place, so it ends in a page-1 request.
        refreshLayout.autoRefresh();
    }
    /**
     * 网络回调
     */
    private AddressView addressView=new AddressView() {
        @Override
        public void onSuccess(AddressBean beans) {
            // Only code 10000 counts as success; any other code goes the same way as a network
            // error, showing the server's message.
            if (beans.getCode()==10000){
                // Page 1 rebuilds the list: a non-empty result gets a fresh adapter and click
                // listener, an empty one shows the placeholder.
                if (page==1){
                    if (beans.getData().getList().size()>0){
                        addressAdapter = new AddressAdapter(AddressDetailActivity.this,beans.getData().getList());
                        recyclerview.setAdapter(addressAdapter);
                        ll_hind_show.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int postion) {
                                // Returns the tapped address with result code 120 and closes;
                                // postion indexes the adapter's current list, which later pages
                                // extend.
                                if (TextUtils.isEmpty(type)){
                                    List<AddressBean.DataBean.ListBean>listBeans=addressAdapter.getListData();
                                    Intent intent=new Intent(AddressDetailActivity.this,ConfirmOrderActivity.class);
                                    intent.putExtra("addressBeans",listBeans.get(postion));
                                    AddressDetailActivity.this.setResult(120,intent);
                                    AddressDetailActivity.this.finish();
                                }
                            }
                        });

                    }else {
                        ll_hind_show.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }
                }else {
                    // An empty later page marks no more data, which blocks further load-more until
                    // the next page-1 request calls resetNoMoreData.
                    if (!beans.getData().getList().isEmpty()) {
                        addressAdapter.addList(beans.getData().getList());
                        refreshLayout.finishLoadMore();
                    }else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
            }else {
                // On a non-success code the pending refresh or load-more is finished.
                finishFailedRequest();
                T.showShort(AddressDetailActivity.this,beans.getMessage());
            }
        }

        @Override
        public void onError(String msg) {
            // A failed request goes through the same cleanup as a non-success code, then shows
            // msg.
            finishFailedRequest();
            T.showShort(AddressDetailActivity.this,msg);
        }
    };

    /**
     * Chooses the indicator to stop from page: above 1 it undoes the load-more increment, so a
     * failed page 3 leaves page at 2 and the next load-more asks for 3 again; at 1 it stops the
     * refresh.
     */
    private void finishFailedRequest(){
        if (page>1){
            page--;
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 刷新列表
     */
    private void getAddressList(int page){
        // The page parameter shadows the field, and every caller passes the field's value. On a
        // page-1 request with an existing adapter, old rows and the no-more-data state are cleared
        // up front, so the list is empty while the request runs.
        if (addressAdapter!=null && page==1){
            refreshLayout.resetNoMoreData();
            addressAdapter.getListData().clear();
            addressAdapter.notifyDataSetChanged();
            ll_hind_show.setVisibility(View.GONE);
        }
        Map<String,String>map=new HashMap<>();
        map.put("page",String.valueOf(page));
        // Page size is fixed at 10, sent as a string like the page number.
        map.put("page_size","10");
        addressListPresenter.getAddressList(map);
    }
}
