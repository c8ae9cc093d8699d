/*
 * Shows one group-buy product. The id from the launching intent drives two presenter requests: one
 * for the product details and one for a short page of open group orders. Each result comes back
 * through a callback object (detailsView or detailslistview) that fills the bound views. The
 * details response also stores goodsName and pgPeopleArray, which the share button and the
 * join-group dialog read later. Pull-to-refresh repeats both requests, and only the details
 * callbacks clear the spinner. Both presenters are created and attached in initView and stopped in
 * onDestroy.
 */
package com.veltatec.projects.tycb.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.MyImageAdapter;
import com.veltatec.projects.tycb.adapter.PinGouAdapter;
import com.veltatec.projects.tycb.adapter.SponsorAdapter;
import com.veltatec.projects.tycb.bean.BannerListBean;
import com.veltatec.projects.tycb.bean.DetainListBean;
import com.veltatec.projects.tycb.bean.ShopDetailsBean;
import com.veltatec.projects.tycb.presenter.DetailsListPre;
import com.veltatec.projects.tycb.presenter.DetailsPresenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.ScreenUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TypefaceUtils;
import com.veltatec.projects.tycb.utils.WeChatShareUtil;
import com.veltatec.projects.tycb.view.DetailsListView;
import com.veltatec.projects.tycb.view.DetailsShopView;
import com.veltatec.projects.tycb.widget.GridSpacingItemDecoration;
import com.veltatec.projects.tycb.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailsActivity extends AppCompatActivity {

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_name_sajsd)
    TextView tv_name_sajsd;
    @BindView(R.id.tv_money_num_a)
    TextView tv_money_num_a;
    @BindView(R.id.tv_yuanjia_d)
    TextView tv_yuanjia_d;
    @BindView(R.id.tv_price_aa)
    TextView tv_price_aa;
    @BindView(R.id.rv_detailes_p)
    RecyclerView rv_detailes_p;
    private MyImageAdapter myImageAdapter;
    @BindView(R.id.tv_yip_num)
    TextView tv_yip_num;
    @BindView(R.id.tv_zengp_miaos)
    TextView tv_zengp_miaos;
    @BindView(R.id.tv_pg_numsdf)
    TextView tv_pg_numsdf;
    @BindView(R.id.iv_default_data)
    ImageView iv_default_data;
    @BindView(R.id.rc_list_view)
    RecyclerView rc_list_view;
    @BindView(R.id.wrefresh_view)
    SwipeRefreshLayout wrefresh_view;
    private DetailsPresenter detailsPresenter;
    private DetailsListPre detailsListPre;
    private String goodsId;
    /**
     * Comma-separated group-size choices from the last details response; when empty or null, the
     * join button shows a message instead of the dialog.
     */
    private String pgPeopleArray;
    /**
     * Size picked in the join dialog; if nothing was tapped, the first choice is used on confirm.
     */
    private String goodPeople;
    private String good_id;
    private String goodsName;
    /**
     * Banner models built from the details response; onSuccess only appends, so the list is
     * cleared on each pull-to-refresh.
     */
    private List<BannerListBean> titlelist=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this.getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_product_details);
        TActivityManager.getInstance().addActivity(this);
        // Binding must come before initView and ininData, since both touch bound views. initView
        // must also run before ininData, which calls detailsListPre created there.
        ButterKnife.bind(this);
        initView();
        ininData();
    }


    @SuppressLint("SetTextI18n")
    private void ininData() {
        // good_id is null if the intent lacks the extra, and it is passed unchanged to both
        // requests and every later intent.
        good_id = getIntent().getStringExtra("good_id");
        // Posting defers the first requests and setRefreshing(true) until the refresh layout is
        // attached, so the spinner actually appears on first load.
        wrefresh_view.post(new Runnable() {
            @Override
            public void run() {
                Map<String,String>map=new HashMap<>();
                map.put("goodsId",good_id);
                map.put("pageNum","1");
                // Asks for page 1 with two entries as a preview; the full list is reached through
                // ll_pingou_list.
                map.put("pageSize","2");
                getDetailsShop(good_id);//获取商品详情
                detailsListPre.getZhiDingPinOrder(map);//获取指定拼单列表
                wrefresh_view.setRefreshing(true);
            }
        });
        wrefresh_view.setColorScheme(R.color.theme, R.color.bottom_color, R.color.bottonm_color_d, R.color.tedxtdd_color_persion);
        wrefresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing matters because the details callback appends: with three images, one
                // refresh without this would give the banner six pages.
                if (titlelist.size()>0){
                    titlelist.clear();
                }
                Map<String,String>map=new HashMap<>();
                map.put("goodsId",good_id);
                map.put("pageNum","1");
                map.put("pageSize","2");
                detailsListPre.getZhiDingPinOrder(map);//获取指定拼单列表
                getDetailsShop(good_id);//获取商品详情
                wrefresh_view.setRefreshing(true);
            }
        });
    }

    //获取商品详情
    private void getDetailsShop(String valu) {
        // Single entry point for details requests, used on first load and on every refresh.
        detailsPresenter.getDetailsshaop(valu);
    }
    private void initView() {
        Typeface robotoBold = TypefaceUtils.getRobotoBold(this);
        Typeface robotoRegular = TypefaceUtils.getRobotoRegular(this);
        tv_money_num_a.setTypeface(robotoBold);
        tv_yuanjia_d.setTypeface(robotoRegular);
        tv_price_aa.setTypeface(robotoRegular);

        // Each presenter gets onCreate before attachView. The callback objects are field
        // initializers, so they already exist when attached here.
        detailsPresenter = new DetailsPresenter(this);
        detailsPresenter.onCreate();
        detailsPresenter.attachView(detailsView);

        //详情  拼单
        detailsListPre = new DetailsListPre(this);
        detailsListPre.onCreate();
        detailsListPre.attachView(detailslistview);
        // Vertical scrolling is disabled for the detail-image list so it never scrolls on its own;
        // the group list below keeps an ordinary vertical manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rc_list_view.setLayoutManager(llm);
        rv_detailes_p.setLayoutManager(layoutManager);
        // The adapter casts each model to BannerListBean, so only such lists may be passed to
        // setBannerData; every page image is stretched to fill its view.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView im_url_ticker = ((ImageView) view);
                im_url_ticker.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(ProductDetailsActivity.this).load(((BannerListBean) model).getXBannerUrl()).into(im_url_ticker);
            }
        });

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter onCreate calls made in initView.
        detailsPresenter.onStop();
        detailsListPre.onStop();
        T.hind();
    }


    @OnClick({R.id.rl_back_up, R.id.rl_share_shops, R.id.rl_canyu_p, R.id.ll_pingou_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the full group list for this product and finishes this screen, so back does
            // not return here.
            case R.id.ll_pingou_list://拼单列表
                Intent intent = new Intent(ProductDetailsActivity.this, ProductListActivity.class);
                intent.putExtra("goods_id", good_id);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_back_up:
                finish();
                break;
            case R.id.rl_canyu_p://参与拼团
                // For example, pgPeopleArray "2,3,5" becomes three choices in the dialog.
                if (!TextUtils.isEmpty(pgPeopleArray)) {
                    String[] split = pgPeopleArray.split(",");
                    showDialogs(split);
                } else {
                    T.showShort(ProductDetailsActivity.this, "暂无拼团规格!");
                }
                break;
            case R.id.rl_share_shops://分享商品
                // Title and description both come from goodsName, which the details callback sets.
                // The link carries good_id, and the icon is the app logo decoded from resources.
                if (WeChatShareUtil.getInstance(ProductDetailsActivity.this).isSupportWX()) {
                    String titles=goodsName;
                    String webpageUrl="https://h5.shop.example/h5/#/goodsDetails?type=2&goodsId="+good_id;
                    String desc=goodsName;
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.tianyi_logo);
                    WeChatShareUtil.getInstance(this).shareUrl(webpageUrl, desc, bmp, titles, 0);
                }else {
                    T.showShort(ProductDetailsActivity.this,"手机上微信版本不支持分享到朋友圈");
                }
                break;
        }
    }

    //选择拼团规格
    private void showDialogs(String[] split) {
        // A new dialog is built on each tap, with the size choices laid out two per row.
        View inflate = LayoutInflater.from(this).inflate(R.layout.high_opin_dialog_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(inflate).create();
        //制定管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, OrientationHelper.VERTICAL,false);
        RelativeLayout btn_cancel_high_opion = inflate.findViewById(R.id.btn_cancel_high_opion);
        RecyclerView rv_retoe = inflate.findViewById(R.id.rv_retoe);
        TextView tv_canyu_p_dd = inflate.findViewById(R.id.tv_canyu_p_dd);
        rv_retoe.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        rv_retoe.setLayoutManager(gridLayoutManager);
        SponsorAdapter sponsorAdapter = new SponsorAdapter(this, split);
        rv_retoe.setAdapter(sponsorAdapter);
        // Tapping a choice only records it; nothing starts until the confirm text is clicked.
        sponsorAdapter.setOnItemClickListener(new SponsorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                goodPeople = split[position];
            }
        });
        tv_canyu_p_dd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailsActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("goods_id", good_id);
                // goodPeople is a field, so a choice made in an earlier dialog on this screen
                // carries over. If no choice was ever made, split[0] is used, for example "2" for
                // "2,3,5".
                if (TextUtils.isEmpty(goodPeople)) {
                    goodPeople = split[0];
                }
                intent.putExtra("goodPeople", goodPeople);
                startActivity(intent);
                // The dialog is dismissed before finish so its window is closed while the activity
                // is still alive.
                dialog.dismiss();
                finish();
            }
        });
        btn_cancel_high_opion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        // The width is applied after show so it takes effect on the created window. Integer
        // division comes first: a 1080 px screen gives 1080/8 = 135, times 7 = 945 px.
        window.setLayout(ScreenUtils.getScreenWidth(ProductDetailsActivity.this)/8*7, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //商品详情
    DetailsShopView detailsView = new DetailsShopView() {
        @Override
        public void onSuccess(ShopDetailsBean shopDetailsBean) {
            // The spinner stops whether or not the response succeeded; this callback and onError
            // are the only places that stop it.
            wrefresh_view.setRefreshing(false);
            if (shopDetailsBean.isSuccess()) {
                if (shopDetailsBean.getData() != null) {
                    ShopDetailsBean.DataBean data = shopDetailsBean.getData();
                     goodsName= data.getGoodsName();
                    tv_name_sajsd.setText(data.getGoodsName());
                    tv_money_num_a.setText(data.getPgPrice() + "");
                    tv_yuanjia_d.setText("¥ " + data.getPrice());
                    tv_yip_num.setText("已拼购" + data.getSaleNum() + "件");
                    tv_price_aa.setText("补贴金 ¥ " + data.getSubsidyPrice());
                    tv_zengp_miaos.setText(data.getGiftName());
                    goodsId = data.getGoodsId();
                    String goodsImgs = data.getGoodsImgs();
                    String goodsDetailImgs = data.getGoodsDetailImgs();
                    pgPeopleArray = data.getPgPeopleArray();
                    // With no detail images a placeholder shows; otherwise each comma-separated
                    // entry becomes one row of the image list.
                    if (TextUtils.isEmpty(goodsDetailImgs)) {
                        iv_default_data.setVisibility(View.VISIBLE);
                    } else {
                        iv_default_data.setVisibility(View.GONE);
                        String[] split = goodsDetailImgs.split(",");
                        myImageAdapter = new MyImageAdapter(ProductDetailsActivity.this, split);
                        rv_detailes_p.setAdapter(myImageAdapter);
                    }
                    // Each image name is prefixed with the image host and appended, so
                    // "a.jpg,b.jpg" adds two banner pages.
                    String[] split = goodsImgs.split(",");
                    for (int i = 0; i < split.length; i++) {
                        BannerListBean bannerListBean = new BannerListBean();
                        bannerListBean.setImages("http://image.shop.example/"+split[i]);
                        titlelist.add(bannerListBean);
                    }
                    if (titlelist.size()>0) {
                        if (xbanner!=null) {
                            // The whole accumulated list is handed over, and auto-play restarts on
                            // every successful response.
                            xbanner.setBannerData(titlelist);
                            xbanner.startAutoPlay();
                        }
                    }

                }
            } else {
                T.showShort(ProductDetailsActivity.this, shopDetailsBean.getMsg());
            }
        }

        @Override
        public void onError(String msg) {
            wrefresh_view.setRefreshing(false);
            T.showShort(ProductDetailsActivity.this, msg);
        }
    };
    //指定拼单
    DetailsListView detailslistview = new DetailsListView() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(DetainListBean detainListBean) {
            if (detainListBean.isSuccess()) {
                if (detainListBean.getData() != null) {
                    DetainListBean.DataBean data = detainListBean.getData();
                    int launchUserNum = data.getLaunchUserNum();
                    // The launch count heads the preview list, so a count of 3 produces
                    // "3人正在拼购，可直接参与".
                    tv_pg_numsdf.setText(launchUserNum + "人正在拼购，可直接参与");
                    if (data.getList() != null) {
                        // A new adapter replaces the old one on each response, so a refresh shows
                        // only the latest preview page.
                        PinGouAdapter pinGouAdapter = new PinGouAdapter(ProductDetailsActivity.this, data.getList(),good_id);
                        rc_list_view.setAdapter(pinGouAdapter);
                    }
                }
            } else {
                T.showShort(ProductDetailsActivity.this, detainListBean.getMsg());
            }
        }

        @Override
        public void onError(String msg) {
            // Unlike the details error path, this leaves the refresh spinner running.
            T.showShort(ProductDetailsActivity.this, msg);
        }
    };

}
