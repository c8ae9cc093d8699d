/*
 * Shows one product's details for the sku_id passed in the intent: its title, price, original
 * price, sale count, shipping note, a banner of product images and a list of detail images.
 * initView sets up the list, the presenter and the banner's image loader. initData reads sku_id
 * and sends the first request with the swipe spinner showing, and every pull-to-refresh repeats
 * that request. Responses reach shopDetailView, which fills in the views, replaces sku_id with the
 * server's value and appends banner entries to titlelist, a list that only refresh clears. The
 * buttons either go back, open order confirmation for the current sku_id, or share a product link
 * through WeChat.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.MyImageAdapter;
import com.veltatec.projects.tycb.bean.BannerListBean;
import com.veltatec.projects.tycb.bean.ShopDetailBean;
import com.veltatec.projects.tycb.presenter.ShopDetailPresenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.WeChatShareUtil;
import com.veltatec.projects.tycb.view.ShopDetailView;
import com.veltatec.projects.tycb.widget.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */

public class ShopDetailsActivity extends AppCompatActivity {

    //店铺详情图
    @BindView(R.id.xbanner)
    XBanner xbanner;
    //默认数据
    @BindView(R.id.iv_default_data)
    ImageView iv_default_data;

    //商品Title
    @BindView(R.id.tv_name_sajsd)
    TextView tv_name_sajsd;
    //商品当前价格
    @BindView(R.id.tv_mdoney_num_a)
    TextView tv_mdoney_num_a;
    //商品原价
    @BindView(R.id.tv_yuanjia_d)
    TextView tv_yuanjia_d;
    //快递
    @BindView(R.id.tv_kuaidi_ldkf)
    TextView tv_kuaidi_ldkf;
    //详情图
    @BindView(R.id.rv_detaidles_p)
    RecyclerView rv_detaidles_p;

    //销量
    @BindView(R.id.tv_sell_num)
    TextView tv_sell_num;
    @BindView(R.id.wrefresh_view)
    SwipeRefreshLayout wrefresh_view;

    /**
     * Starts as the intent extra (0 if missing) and is replaced by the server's sku_id after a
     * successful response; both the order button and sharing use the current value.
     */
    private int sku_id;
    private ShopDetailPresenter detailPresenter;
    /**
     * Banner entries; each success appends to this list, and each pull-to-refresh empties it first
     * so that entries are not repeated.
     */
    private List<BannerListBean> titlelist = new ArrayList<>();
    /**
     * Set on each successful response and used as the share title and text; it stays null until
     * the first success.
     */
    private String goods_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(ShopDetailsActivity.this);
        StatusBarUtil.hideBottomUIMenu(ShopDetailsActivity.this);
        setContentView(R.layout.activity_shop_details);
        TActivityManager.getInstance().addActivity(ShopDetailsActivity.this);
        ButterKnife.bind(ShopDetailsActivity.this);

        initView();
        initData();


    }

    private void initView() {
        // This layout manager reports that it cannot scroll vertically, so the detail image list
        // never scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rv_detaidles_p.setLayoutManager(linearLayoutManager);

        detailPresenter = new ShopDetailPresenter(ShopDetailsActivity.this);
        detailPresenter.onCreate();
        // The presenter is attached here, before initData sends the first request.
        detailPresenter.attachView(shopDetailView);

        // Each banner model is cast to BannerListBean, which holds because titlelist is the only
        // data given to the banner; its URL is loaded with Glide and stretched to fill the view.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView)view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(ShopDetailsActivity.this).load(((BannerListBean) model).getXBannerUrl()).into(imageView);

            }
        });


    }

    private void initData() {

        sku_id = getIntent().getIntExtra("sku_id", 0);
        // Posting defers the first request until the layout is attached, so setRefreshing(true)
        // can show the spinner.
        wrefresh_view.post(new Runnable() {
                               @Override
                               public void run() {
                                   detailPresenter.getShccccopDetails(sku_id);
                                   wrefresh_view.setRefreshing(true);
                               }
                           });
        //设置下拉刷新的按钮的颜色
        wrefresh_view.setColorScheme(R.color.red_kan_color, R.color.tedxtdd_color_persion, R.color.p_color, R.color.asdfs_sdf_color);
        //下拉刷新的监听
        wrefresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The list is emptied before the request because onSuccess appends banner entries
                // rather than replacing them.
                if (titlelist.size()>0){
                    titlelist.clear();
                }
                detailPresenter.getShccccopDetails(sku_id);

                wrefresh_view.setRefreshing(true);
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

    @OnClick({R.id.rl_back_up, R.id.rl_canyu_p,R.id.rl_share_shops})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_up:
                finish();
                break;
            case R.id.rl_canyu_p:
                // Passes the current sku_id, which is the server's value after a success, then
                // finishes this screen so that going back does not return to it.
                Intent intent = new Intent(ShopDetailsActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("sku_id", sku_id);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_share_shops:

                // Shares only when WeChat reports support; the link ends with sku_id, and
                // goods_name is used as both title and text.
                if (WeChatShareUtil.getInstance(ShopDetailsActivity.this).isSupportWX()) {
                    String title = goods_name;
                    String shareUrl = "https://h5.mall-demo.example/h5shop/#/goodsDetails?type=1&goodsId="+sku_id;//定义连接
                    String text = goods_name;//分享到朋友圈之后的标题
                    Bitmap bmp= BitmapFactory.decodeResource(getResources(), R.mipmap.tianyi_logo);
                    WeChatShareUtil.getInstance(ShopDetailsActivity.this).shareUrl(shareUrl,text,bmp, title, 0);
                }else {
                    T.showShort(ShopDetailsActivity.this, "手机上微信版本不支持分享到朋友圈");
                }

                break;
        }
    }



    /**
     * Response handler; the spinner is stopped first on every outcome, and a failed flag or
     * missing data shows the default image.
     */
    ShopDetailView  shopDetailView =new ShopDetailView(){
        @Override
        public void onSuccess(ShopDetailBean shopDetailBean) {
            wrefresh_view.setRefreshing(false);
            if (shopDetailBean.isSuccess()){
                if (shopDetailBean.getData() != null){


                    ShopDetailBean.DataBean.GoodsInfoBean shopDetail  = shopDetailBean.getData().getGoods_info();

                    goods_name = shopDetail.getGoods_name();


                    tv_name_sajsd.setText(shopDetail.getGoods_name());

                    tv_mdoney_num_a.setText(shopDetail.getPrice() + "");

                    tv_yuanjia_d.setText(shopDetail.getMarket_price() + "");

                    tv_sell_num.setText("销量" + shopDetail.getSale_num());

                    // sku_id is overwritten with the server's value, which the order and share
                    // buttons then use.
                    sku_id = shopDetail.getSku_id();
                    // Only the values 0 and 1 set the shipping text; any other value leaves the
                    // text as it was.
                    switch (shopDetail.getIs_free_shipping()){
                        case 0:

                            tv_kuaidi_ldkf.setText("快递：不包邮·正品保障");
                            break;
                        case 1:

                            tv_kuaidi_ldkf.setText("快递：全场包邮·正品保障");
                            break;
                    }

                    String goods_image = shopDetail.getGoods_image();

                    String app_goods_content = shopDetail.getApp_goods_content();
                    // app_goods_content is a comma-separated list of detail images; "x.jpg,y.jpg"
                    // gives an adapter with two items. When it is empty, the default image is
                    // shown instead.
                    if(TextUtils.isEmpty(app_goods_content)){

                        iv_default_data.setVisibility(View.VISIBLE);

                    }else{
                        iv_default_data.setVisibility(View.GONE);
                        final String[] mImageUrls =app_goods_content.split(",");
                        MyImageAdapter myImageAdapter = new MyImageAdapter(ShopDetailsActivity.this, mImageUrls);
                        rv_detaidles_p.setAdapter(myImageAdapter);
                    }


                    // goods_image is split on commas with each part added to the image host, e.g.
                    // "a.jpg,b.jpg" gives two banner entries. A null goods_image gives no entries.
                    final String[] mImages = goods_image == null ? new String[0] : goods_image.split(",");

                    for(int i = 0 ; i < mImages.length ;i++){
                        BannerListBean bean = new BannerListBean();

                        // Each part is appended to the fixed image host to form a full image URL.
                        bean.setImages("http://img.mall-demo.example/"+mImages[i]);
                        titlelist.add(bean);

                    }



                    // The banner is only set when there is at least one entry, so a response with
                    // no images leaves the banner showing its earlier data; auto-play restarts on
                    // each set.
                    if (titlelist.size() > 0 && xbanner != null){

                        xbanner.setBannerData(titlelist);
                        xbanner.startAutoPlay();
                    }


                }else{
                    iv_default_data.setVisibility(View.VISIBLE);
                }


            }else{

                iv_default_data.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(String msg) {
            wrefresh_view.setRefreshing(false);
            T.showShort(ShopDetailsActivity.this,msg);
            iv_default_data.setVisibility(View.VISIBLE);

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter that initView created.
        detailPresenter.onStop();
        T.hind();
    }
}
