/*
 * Shows product search results for the keyword passed in the "serchtext" intent extra, in a
 * two-column grid that loads ten items per page. Every query goes through getSerchResult, which
 * builds a request map from the shared keyWord, page, order and sort fields and passes it to
 * SerachShopPre. Results come back through the serchView callbacks, which replace the adapter on
 * page 1 or append to it on later pages. Pull-to-refresh, load-more, the keyboard search action
 * and the sort buttons each reset or advance page before querying, and onSuccess reads that same
 * field to decide between replacing and appending.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.veltatec.projects.tycb.utils.KeyBoardUtils;
import com.veltatec.projects.tycb.utils.RegularUtils;
import com.veltatec.projects.tycb.utils.SPSerchUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.view.SerchView;
import com.veltatec.projects.tycb.widget.GridSpacingItemDecoration;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

/**
 * [搜索结果]
 */

public class SearchResultActivity extends AppCompatActivity {


    @BindView(R.id.et_serch_shap_result)
    EditText et_serch_shap_result;

    /**
     * Empty-result view: shown when page 1 returns null data or an empty list, and hidden again
     * when a later first page returns rows.
     */
    @BindView(R.id.rl_shosssw_hind)
    RelativeLayout rl_shosssw_hind;
    @BindView(R.id.recycd_lerview)
    RecyclerView recycd_lerview;
    @BindView(R.id.refres_hLayout)
    SmartRefreshLayout refres_hLayout;


    private SerchResultAdapter resultAdapter;


    @BindView(R.id.tv_zonghe_ck)
    TextView tv_zonghe_ck;

    @BindView(R.id.iv_xiao_up)
    ImageView iv_xiao_up;
    @BindView(R.id.iv_xiao_down)
    ImageView iv_xiao_down;
    @BindView(R.id.iv_price_up)
    ImageView iv_price_up;
    @BindView(R.id.iv_price_down)
    ImageView iv_price_down;

    @BindView(R.id.tv_xiao_text)
    TextView tv_xiao_text;
    @BindView(R.id.tv_price_text)
    TextView tv_price_text;
    /**
     * Clear button for the search box; a click on it empties the box.
     */
    @BindView(R.id.rl_closssse_sa)
    RelativeLayout rl_closssse_sa;
    /**
     * Toggle state for the sales and price sort buttons. A click flips the clicked button's flag
     * and resets the other, so the first click on a button after switching always sorts ascending.
     */
    private boolean isSelectedsell = false;
    private boolean isSelectedprice = false;

    private SerachShopPre serachShopPre;

    /**
     * Query state shared by every caller of getSerchResult. A null or empty order means neither
     * order nor sort is sent.
     */
    private String keyWord;
    private int page;
    private String order;
    private String sort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_search_result);
        TActivityManager.getInstance().addActivity(this);
        // Binding must follow setContentView so the layout's views exist. initView must also run
        // before initData, because initData's autoRefresh sends the first query through the
        // presenter that initView creates and attaches.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter that initView created and started.
        serachShopPre.onStop();
        T.hind();
    }

    /**
     * Refresh restarts at page 1, and load-more advances page by one before querying; for example,
     * after a refresh and two load-mores the next request asks for page 4.
     */
    private void initData() {
        ClassicsHeader hea = new ClassicsHeader(this);
        hea.setTextSizeTitle(15);
        refres_hLayout.setRefreshHeader(hea.setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.serceasd_color).setAccentColorId(R.color.item_color_bg));
        refres_hLayout.setEnableAutoLoadMore(true);
        refres_hLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getSerchResult(page, keyWord);
            }
        });
        refres_hLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getSerchResult(page, keyWord);
            }
        });
        // Fires onRefresh at once, so the keyword from the intent is searched from page 1 without
        // user action.
        refres_hLayout.autoRefresh();
    }

    /**
     * For page 1 it first empties the current list, clears the no-more-data flag and hides the
     * empty view, so old results do not linger under a new query. resultAdapter stays null until
     * the first non-empty page arrives, so that reset is skipped before then.
     */
    private void getSerchResult(int page, String keyWord) {
        if (resultAdapter != null && page == 1) {
            refres_hLayout.resetNoMoreData();
            resultAdapter.getListData().clear();
            resultAdapter.notifyDataSetChanged();
            rl_shosssw_hind.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("page", String.valueOf(page));
        map.put("page_size", "10");
        // Order and sort are sent only together, and only when an order is set; the overall button
        // sets order to "", so no ordering fields go out.
        if (!TextUtils.isEmpty(order) && !order.equals("")) {
            map.put("order", order);
            map.put("sort", sort);
        }

        serachShopPre.getSerchResult(map);


    }

    private void initView() {
        // The box is filled before the text watcher is added, so this initial text does not
        // trigger the watcher. Whitespace-only text therefore leaves the clear button hidden here.
        keyWord = getIntent().getStringExtra("serchtext");
        et_serch_shap_result.setText(keyWord);
        if (!TextUtils.isEmpty(et_serch_shap_result.getText().toString().trim())) {
            rl_closssse_sa.setVisibility(View.VISIBLE);
        } else {
            rl_closssse_sa.setVisibility(View.GONE);
        }
        et_serch_shap_result.addTextChangedListener(new EditChdddangedListener());
        recycd_lerview.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        GridLayoutManager gr = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recycd_lerview.setLayoutManager(gr);
        keyLiseline();
        // The presenter is created, started and given serchView before any query can be sent.
        serachShopPre = new SerachShopPre(this);
        serachShopPre.onCreate();
        serachShopPre.attachView(serchView);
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
     * A search runs from the keyboard search action, or from the null action on the key-down
     * KeyEvent that comes with it, so one key press searches once. The action is never consumed,
     * because false is always returned.
     */
    private void keyLiseline() {
        et_serch_shap_result.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getAction() == KeyEvent.ACTION_DOWN) {  //点了回车执行
                        if (KeyBoardUtils.isSoftShowing(SearchResultActivity.this)) {
                            KeyBoardUtils.hintKeyboard(SearchResultActivity.this);
                        }
                        String en = et_serch_shap_result.getText().toString();
                        // Non-empty text containing emoji is rejected with a message. Otherwise
                        // the text becomes the new keyWord, is saved through SPSerchUtils and is
                        // searched from page 1.
                        if (!isNullorEmpty(en)) {
                            if (RegularUtils.hasEmoji(et_serch_shap_result.getText().toString())) {
                                T.showShort(SearchResultActivity.this, "内容含有非法字符串!");
                            } else {
                                keyWord = et_serch_shap_result.getText().toString();

                                if (!isNullorEmpty(keyWord)) {
                                    SPSerchUtils.getInstance(SearchResultActivity.this).save(et_serch_shap_result.getText().toString());
                                }
                                rl_shosssw_hind.setVisibility(View.GONE);
                                page = 1;
                                getSerchResult(page, keyWord);
                            }
                        } else {
                            rl_shosssw_hind.setVisibility(View.GONE);
                            page = 1;
                            getSerchResult(page, keyWord);
                        }

                    }
                }
                return false;
            }
        });
    }


    /**
     * True only for null or "". Whitespace-only text counts as non-empty.
     */
    private boolean isNullorEmpty(String et) {
        if (et == null || "".equals(et)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Receives the presenter's answers. Any code other than 10000, and any error, ends the refresh
     * and shows the message.
     */
    SerchView serchView = new SerchView() {
        @Override
        public void onSuccess(SerchBean beann) {

            if (beann.getCode() == 10000) {
                // On page 1, a non-empty list builds a fresh adapter that replaces any earlier
                // one; null data or an empty list shows the empty view instead.
                if (page == 1) {
                    if (beann.getData() != null) {
                        if (beann.getData().getList().size() > 0) {
                            resultAdapter = new SerchResultAdapter(SearchResultActivity.this, beann.getData().getList());
                            recycd_lerview.setAdapter(resultAdapter);
                            rl_shosssw_hind.setVisibility(View.GONE);
                            refres_hLayout.finishRefresh();
                        } else {
                            rl_shosssw_hind.setVisibility(View.VISIBLE);
                            refres_hLayout.finishRefresh();
                        }
                    } else {
                        rl_shosssw_hind.setVisibility(View.VISIBLE);
                        refres_hLayout.finishRefresh();
                    }
                } else {
                    // On later pages, an empty list marks that no more data remains rather than
                    // finishing load-more; otherwise the items are appended to the adapter, which is
                    // built here if page 1 had no rows.
                    if (beann.getData() == null || beann.getData().getList().isEmpty()) {

                        refres_hLayout.setNoMoreData(true);
                    } else {

                        if (resultAdapter == null) {
                            resultAdapter = new SerchResultAdapter(SearchResultActivity.this, beann.getData().getList());
                            recycd_lerview.setAdapter(resultAdapter);
                        } else {
                            resultAdapter.addList(beann.getData().getList());
                        }
                        refres_hLayout.finishLoadMore();
                    }
                }
            } else {
                refres_hLayout.finishRefresh();
                if (page > 1) {
                    page--;
                    refres_hLayout.finishLoadMore();
                }
                T.showShort(SearchResultActivity.this, beann.getMessage());
            }
        }

        @Override
        public void onError(String msg) {
            refres_hLayout.finishRefresh();
            if (page > 1) {
                page--;
                refres_hLayout.finishLoadMore();
            }
            T.showShort(SearchResultActivity.this, msg);
        }
    };


    class EditChdddangedListener implements TextWatcher {
        private CharSequence temp;


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Shows the clear button for any non-empty text. When the box empties, the button becomes
         * INVISIBLE, not GONE, so it keeps its layout space.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                rl_closssse_sa.setVisibility(View.VISIBLE);
            } else {
                rl_closssse_sa.setVisibility(View.INVISIBLE);
            }


        }
    }

    /**
     * Every sort choice resets page to 1 and queries again with the current keyWord.
     */
    @OnClick({R.id.tv_zonghe_ck, R.id.rl_back_kkkd, R.id.rl_closssse_sa, R.id.rl_sell_ck, R.id.rl_price_ck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_kkkd:
                finish();
                break;
            case R.id.rl_closssse_sa:
                et_serch_shap_result.getText().clear();
                break;
            // Sales sort: a click while unselected sorts asc and highlights the up arrow, and the
            // next click sorts desc and highlights the down arrow, so three clicks give asc, desc,
            // asc. Clearing the price flag makes the next price click start at asc.
            case R.id.rl_sell_ck:
                order = "sale_num";
                isSelectedprice = false;
                if (!isSelectedsell) {
                    iv_xiao_up.setImageResource(R.mipmap.up_s);
                    iv_xiao_down.setImageResource(R.mipmap.down);
                    isSelectedsell = true;
                    sort = "asc";
                    page = 1;
                    getSerchResult(page, keyWord);

                } else {
                    isSelectedsell = false;
                    iv_xiao_up.setImageResource(R.mipmap.up);
                    iv_xiao_down.setImageResource(R.mipmap.down_s);
                    sort = "desc";
                    page = 1;
                    getSerchResult(page, keyWord);
                }

                // Resets the price arrows and highlights only the sales label.
                iv_price_up.setImageResource(R.mipmap.up);
                iv_price_down.setImageResource(R.mipmap.down);
                tv_xiao_text.setTextColor(getResources().getColor(R.color.p_color));
                tv_price_text.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));
                tv_zonghe_ck.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));

                break;
            // Price sort follows the same asc/desc toggle as sales and clears the sales flag.
            case R.id.rl_price_ck:
                order = "discount_price";
                isSelectedsell = false;
                if (!isSelectedprice) {
                    iv_price_up.setImageResource(R.mipmap.up_s);
                    iv_price_down.setImageResource(R.mipmap.down);
                    isSelectedprice = true;
                    sort = "asc";
                    page = 1;
                    getSerchResult(page, keyWord);
                } else {
                    isSelectedprice = false;
                    iv_price_up.setImageResource(R.mipmap.up);
                    iv_price_down.setImageResource(R.mipmap.down_s);
                    sort = "desc";
                    page = 1;
                    getSerchResult(page, keyWord);

                }

                iv_xiao_up.setImageResource(R.mipmap.up);
                iv_xiao_down.setImageResource(R.mipmap.down);
                tv_xiao_text.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));
                tv_price_text.setTextColor(getResources().getColor(R.color.p_color));
                tv_zonghe_ck.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));
                break;
            // Clears order so no ordering fields are sent, then resets every arrow and label and
            // highlights only this one. sort and both toggle flags keep their previous values.
            case R.id.tv_zonghe_ck:
                order = "";

                iv_xiao_up.setImageResource(R.mipmap.up);
                iv_xiao_down.setImageResource(R.mipmap.down);
                iv_price_up.setImageResource(R.mipmap.up);
                iv_price_down.setImageResource(R.mipmap.down);
                tv_xiao_text.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));
                tv_price_text.setTextColor(getResources().getColor(R.color.tedxtdd_color_persion));
                tv_zonghe_ck.setTextColor(getResources().getColor(R.color.p_color));
                page = 1;
                getSerchResult(page, keyWord);

                break;
        }
    }
}
