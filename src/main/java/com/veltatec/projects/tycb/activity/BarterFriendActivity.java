/*
 * Shows the details of a bargain order given by the orderId intent extra and a paged list of
 * friends' assist records, and lets the user cut the price once. Three presenters feed three
 * callback objects. HelpOrderPre fills the goods, price, progress bar and countdown once, from
 * initData. AssistListPre serves refresh and load-more pages through getAssistDatas using the
 * shared page counter, and AssistPresenter answers assist_kan by opening a dialog with the cut
 * amount. The detail callback stores headimg and nickName for the dialog, and all presenters are
 * created and attached in initView before initData sends the first requests.
 */
package com.veltatec.projects.tycb.activity;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.AssistKBean;
import com.veltatec.projects.tycb.bean.AssistListBean;
import com.veltatec.projects.tycb.bean.BargainInfoBean;
import com.veltatec.projects.tycb.bean.HelpOrderBean;
import com.veltatec.projects.tycb.presenter.AssistListPre;
import com.veltatec.projects.tycb.presenter.AssistPresenter;
import com.veltatec.projects.tycb.presenter.HelpOrderPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.ScreenUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TypefaceUtils;
import com.veltatec.projects.tycb.view.AssistListView;
import com.veltatec.projects.tycb.view.AssistView;
import com.veltatec.projects.tycb.view.HelpOrderView;
import com.veltatec.projects.tycb.widget.CountDownUtil;
import com.veltatec.projects.tycb.widget.CountDownView;
import com.veltatec.projects.tycb.widget.T;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class BarterFriendActivity extends AppCompatActivity {

    SmartRefreshLayout refreshLayout;
    RecyclerView rc_jilu_list;
    ImageView iv_shaop_pic_kf;
    TextView tv_bar_name;
    TextView tv_bar_priceews;
    TextView tv_gift_shop_name;
    TextView tv_zui_kan_pric;
    TextView tv_inven_price;
    TextView tv_dangqia_price;
    TextView tv_min_kan_price;
    TextView tv_inven_pep_num;
    CountDownView countdown_timer_hour;
    ProgressBar kan_jidddndu_tiao;
    private String orderId;
    private HelpOrderPre helpOrderPre;
    /**
     * Page of the latest assist-list request, counted from 1. Refresh resets it to 1, load-more
     * advances it, and onError steps it back.
     */
    private int page = 1;
    private AssistPresenter assistPresenter;
    private AssistListPre assistListPre;
    /**
     * Adapter for the assist list. It is null until the first non-empty page arrives and is
     * replaced by every later non-empty first page.
     */
    private AssistAdapter addressAdapter;
    private Typeface dinProMedium;

    /**
     * These are filled only by a successful detail response and read by barterFriendsDialog; they
     * stay null until then.
     */
    private String headimg;
    private String nickName;


    AssistListView assistListView = new AssistListView() {
        @Override
        public void onSuccess(AssistListBean assistListBean) {
            if (assistListBean.isSuccess()) {
                if (page == 1) {
                    if (assistListBean.getData().getRecords().size() > 0) {
                        // The participant total is shown only when the first page has records; an
                        // empty first page leaves the previous text in place.
                        tv_inven_pep_num.setText(assistListBean.getData().getTotal() + "人");
                        addressAdapter = new AssistAdapter(BarterFriendActivity.this, assistListBean.getData().getRecords());
                        rc_jilu_list.setAdapter(addressAdapter);
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                } else {
                    if (!assistListBean.getData().getRecords().isEmpty()) {
                        // addressAdapter is only set by a non-empty first page, so a later page
                        // creates it when that has not happened.
                        if (addressAdapter == null) {
                            addressAdapter = new AssistAdapter(BarterFriendActivity.this, assistListBean.getData().getRecords());
                            rc_jilu_list.setAdapter(addressAdapter);
                        } else {
                            addressAdapter.addList(assistListBean.getData().getRecords());
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        // An empty later page marks the list as exhausted; getAssistDatas resets
                        // this on the next refresh.
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                T.showShort(BarterFriendActivity.this, assistListBean.getMsg());
            }
        }

        @Override
        public void onError(String message) {
            // A failed load-more finishes its spinner and steps page back so the same page is
            // requested again.
            if (page > 1) {
                page -= 1;
                refreshLayout.finishLoadMore();
            }
            // finishRefresh runs on every error, which ends the header spinner when the failing
            // request was for page 1.
            refreshLayout.finishRefresh();
            T.showShort(BarterFriendActivity.this, message);
        }
    };
    AssistView assistView = new AssistView() {
        @Override
        public void onSuccess(AssistKBean assistKBean) {
            if (assistKBean.isSuccess()) {
                barterFriendsDialog(assistKBean.getData().getCutPrice()); //弹框显示砍的价格
            } else {
                T.showShort(BarterFriendActivity.this, assistKBean.getMsg());
            }
        }

        @Override
        public void onError(String message) {
            T.showShort(BarterFriendActivity.this, message);
        }
    };
    HelpOrderView helpOrderView = new HelpOrderView() {
        @Override
        public void onSuccess(HelpOrderBean helpOrderBean) {
            if (helpOrderBean.isSuccess()) {
                HelpOrderBean.DataBean data = helpOrderBean.getData();
               // A null data object skips all view updates and shows no message.
               if (data!=null) {
                   headimg = data.getHeadimg();
                   nickName = data.getNickName();
                   String goodsInfo = data.getGoodsInfo();
                   // goodsInfo holds the goods as a JSON string, so it is parsed separately with
                   // Gson into BargainInfoBean.
                   BargainInfoBean barInfoBean = new Gson().fromJson(goodsInfo, BargainInfoBean.class);
                   String goodsImgs = barInfoBean.getGoodsImgs();
                   // goodsImgs is a comma-separated list and only its first entry is loaded; with
                   // no comma, split returns the whole string as that entry.
                   String[] splitUrl = goodsImgs.split(",");
                   Glide.with(BarterFriendActivity.this).load("http://images.example/" + splitUrl[0]).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_shaop_pic_kf);
                   tv_bar_name.setText(barInfoBean.getGoodsName());
                   tv_bar_priceews.setText("¥ " + barInfoBean.getKjPrice());
                   tv_zui_kan_pric.setText("¥ " + barInfoBean.getMinPrice());   //最低砍到
                   tv_gift_shop_name.setText(barInfoBean.getGiftName()); //礼品名称
                   tv_inven_price.setText(data.getCutPrice() + "元"); //发起砍价金额

                   tv_min_kan_price.setText("¥ " + barInfoBean.getMinPrice()); //最低买到
                   //订单预付款金额-  砍掉的金额=当前价格
                   BigDecimal zuidijiage = new BigDecimal(data.getPayPrice()).subtract(new BigDecimal(data.getCutPrice()));
                   tv_dangqia_price.setText("当前价格\n¥ " + zuidijiage);
                   //进度条显示
                   kan_jidddndu_tiao.setMax((int) (barInfoBean.getKjPrice() * 100)); //最大比价进度
                   int progrss = (int) (Double.parseDouble(data.getCutPrice())*100);
                   kan_jidddndu_tiao.setProgress(progrss);  //当前进度
                   int second = data.getSecond();  //计算当前砍价时间  获取后台返回的秒
                   // The server gives seconds and the view takes milliseconds. The long literal
                   // makes the product a long, so 3,000,000 seconds does not overflow an int.
                   countdown_timer_hour.setHourtMinuteAddsSecond(second * 1000L);  //时间 *1000
                   countdown_timer_hour.setTextView(R.color.write, R.drawable.timmer_bg_shap, R.dimen.sp_12, R.color.login_text_color);  //设置时间样式
                   // Both callbacks only write to the log, so the countdown has no effect on the
                   // rest of the screen.
                   countdown_timer_hour.finshTime(new CountDownUtil.CallTimeFinshBack() {
                       @Override
                       public void finshTime() {
                           Log.d("TAG", "finshTime: ");
                       }

                       @Override
                       public void getTime(long timesmap) {
                           Log.d("TAG", "getTime: " + timesmap);
                           int i = Long.valueOf(timesmap).intValue();
                       }
                   });
               }
            } else {
                T.showShort(BarterFriendActivity.this, helpOrderBean.getMsg());
            }
        }

        @Override
        public void onError(String message) {
            T.showShort(BarterFriendActivity.this, message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this.getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_barter_friend);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView(); //界面加载
        initData();//数据加载
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is stopped here, matching the onCreate calls in initView.
        helpOrderPre.onStop();
        assistPresenter.onStop();
        assistListPre.onStop();
        T.hind();
    }

    private void initView() {
        Typeface roboto = TypefaceUtils.getRobotoRegular(this);
        // dinProMedium is kept in a field because barterFriendsDialog applies it to the cut
        // amount.
        dinProMedium= TypefaceUtils.getDINProMedium(this);
        tv_bar_priceews.setTypeface(roboto);
        tv_zui_kan_pric.setTypeface(roboto);
        tv_dangqia_price.setTypeface(roboto);
        tv_min_kan_price.setTypeface(roboto);



        // Each presenter is created, started and attached to its callback here, before initData
        // issues the detail request and the first list request.
        helpOrderPre = new HelpOrderPre(this);
        helpOrderPre.onCreate();
        helpOrderPre.attachView(helpOrderView);
        assistPresenter = new AssistPresenter(this);
        assistPresenter.onCreate();
        assistPresenter.attachView(assistView);
        assistListPre = new AssistListPre(this);
        assistListPre.onCreate();
        assistListPre.attachView(assistListView);

        rc_jilu_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


    //*帮好友砍到弹框*///
    private void barterFriendsDialog(String kan_price) {
        // Every call builds a new dialog from a freshly inflated layout, showing headimg, nickName
        // and the amount passed in.
        View inflate = LayoutInflater.from(this).inflate(R.layout.barterfriends_dialog_layout, null, false);
        //借用一个dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        final AlertDialog dialog = builder.setView(inflate).create();
        ImageView iv_colse_barter = (ImageView) inflate.findViewById(R.id.iv_colse_barter);
        ImageView iv_title_aks = (ImageView) inflate.findViewById(R.id.iv_title_aks);
        ImageView iv_barter_order = (ImageView) inflate.findViewById(R.id.iv_barter_order);
        TextView tv_kan_numsd = (TextView) inflate.findViewById(R.id.tv_kan_numsd); //砍的价格
        TextView tv_shui_hongbao = (TextView) inflate.findViewById(R.id.tv_shui_hongbao); //谁的红包
        tv_kan_numsd.setTypeface(dinProMedium);
        Glide.with(BarterFriendActivity.this).load("http://images.example/" + headimg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_title_aks);
        tv_shui_hongbao.setText(nickName + "的砍价红包"); //用户名
        tv_kan_numsd.setText("¥" + kan_price); //砍的价格

        iv_barter_order.setOnClickListener(new View.OnClickListener() {//我要下单
            @Override
            public void onClick(View v) {
                // The order button closes the activity as well as the dialog.
                finish();
                dialog.dismiss();
            }
        });
        iv_colse_barter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The width is six eighths of the screen width, using integer division from the left: 1080
        // px gives 1080 / 8 = 135, and 135 times 6 = 810.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 8 * 6, RecyclerView.LayoutParams.WRAP_CONTENT);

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

    private void initData() {
        // orderId must be set before the detail request below and before the first list request,
        // which autoRefresh triggers at the end.
        orderId = getIntent().getStringExtra("orderId");
        helpOrderPre.getHlepOrderDetailes(orderId); //获取详情的数据
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getAssistDatas(page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page += 1;
                getAssistDatas(page);
            }
        });
        // The automatic refresh calls onRefresh, which requests the first assist page.
        refreshLayout.autoRefresh();
    }


    private void getAssistDatas(int page) {
        // The page parameter shadows the field. On a first-page request with an existing adapter,
        // the old rows are cleared and the no-more-data flag is reset, so load-more works again
        // after the list was exhausted.
        if (addressAdapter != null && page == 1) {
            refreshLayout.resetNoMoreData();
            addressAdapter.getListData().clear();
            addressAdapter.notifyDataSetChanged();
        }
        Map<String, String> map = new HashMap();
        // After two load-mores pageNum is sent as "3", with a fixed page size of 10.
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("orderId", orderId);
        assistListPre.getAssListDatas(map);

    }


    public void onViewClicked(View view) {
        // Only the rl_baclkf_sjfg id is handled; any other view does nothing.
        switch (view.getId()) {
            case R.id.rl_baclkf_sjfg:
                finish();
                break;
        }
    }


    //砍一刀
    public void assist_kan(View v) {
        // TextUtils.isEmpty catches both a null and an empty orderId. Otherwise the request goes
        // out, and the reply arrives in assistView, which opens the dialog on success.
        if (!TextUtils.isEmpty(orderId)) {
            assistPresenter.AssistView(orderId);
        } else {
            T.showShort(this, "参数缺失!");
        }
    }

}
