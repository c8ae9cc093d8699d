/*
 * Shows one bargain-priced product for the goodsId passed in the launching intent. On start it
 * requests the product detail and the first page of bargain records. The two presenter callbacks
 * then fill the banner, prices, gift text, detail images and record list. initView creates the
 * presenters and attaches their view callbacks, so it must run before initData posts the first
 * requests. Pull-to-refresh reloads only the detail, after clearing the banner list that the
 * detail callback appends to. Bound clicks go through onViewClicked to go back, pay, open the help
 * dialog, open the full bargain list, or share to WeChat.
 */
package com.veltatec.projects.tycb.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.BargainListAdapter;
import com.veltatec.projects.tycb.adapter.MyImageAdapter;
import com.veltatec.projects.tycb.adapter.RoteSAdapter;
import com.veltatec.projects.tycb.bean.BannerListBean;
import com.veltatec.projects.tycb.bean.BargainDetailBean;
import com.veltatec.projects.tycb.bean.KanJiaShopBean;
import com.veltatec.projects.tycb.presenter.BargainDetailPre;
import com.veltatec.projects.tycb.presenter.KanJiaShopPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.ScreenUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TypefaceUtils;
import com.veltatec.projects.tycb.utils.WeChatShareUtil;
import com.veltatec.projects.tycb.view.BargainDetailView;
import com.veltatec.projects.tycb.view.KanJiaShopView;
import com.veltatec.projects.tycb.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 砍价商品详情页面
 */
public class BarteringGoodsActivity extends AppCompatActivity {

    /**
     * These views are assigned by the binding class when ButterKnife.bind runs in onCreate, and
     * are null before that.
     */
    SwipeRefreshLayout wrefresh_view;
    XBanner xBanner;//banner商品图片
    RecyclerView rc_list_view;//砍价记录列表
    TextView tv_name_sajsd;//商品名字
    TextView tv_money_num_a;//砍价后的价格
    TextView tv_yuanjia_d;//商品原价
    TextView tv_zuidijia;//能砍到的最低价格
    TextView tv_yip_num;
    TextView tv_zengp_miaos;//赠品名字
    RecyclerView rv_detailes_p;//商品详情列表
    TextView tv_kanjia_pep;//正在砍价的人数

    /**
     * Banner models built from the detail's image names. The detail callback only appends to this
     * list, so the refresh listener clears it first to avoid repeated images.
     */
    private List<BannerListBean> titlelist = new ArrayList<>();
    private BargainDetailPre bargainDetailPre;
    private KanJiaShopPre kanJiaShopPre;

    /**
     * goodsName stays null until a successful detail response arrives. A share tapped before then
     * sends a null title and description.
     */
    private String goodsId,goodsName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏字体颜色
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);

        // The layout must be set before binding, and binding must happen before initView, because
        // initView uses the bound views at once.
        setContentView(R.layout.activity_bartering_goods);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
        // Posted so the first requests and the spinner start after onCreate has finished. goodsId
        // is read from the intent's goodsId extra and is null if the caller left it out.
        wrefresh_view.post(new Runnable() {
            @Override
            public void run() {
                bargainDetailPre.getBargainDetailes(goodsId);//商品详情
                Map<String,String>map = new HashMap<>();
                map.put("goodsId",goodsId);
                // Asks for page 1 with size 2, so only the first two records appear here. The full
                // list opens from ll_pinddgou_list.
                map.put("pageNum","1");
                map.put("pageSize","2");
                kanJiaShopPre.getCheckedShopOrder(map);//获取砍价商品记录列表
                wrefresh_view.setRefreshing(true);
            }
        });
        // The refresh spinner cycles through these four color resources.
        wrefresh_view.setColorScheme(R.color.theme, R.color.bottom_color, R.color.bottonm_color_d, R.color.tedxtdd_color_persion);
        wrefresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(titlelist.size()>0){
                    titlelist.clear();
                }
                // Refreshing requests only the detail again. The record list and the head count
                // keep the values from the first load.
                bargainDetailPre.getBargainDetailes(goodsId);//商品详情
                wrefresh_view.setRefreshing(true);
            }
        });
    }

    @Override protected void onPause() {
        super.onPause();
        T.hind();
    }

    @Override protected void onStop() {
        super.onStop();
        T.hind();
    }

    private void initView() {
        //两种字体样式处理
        Typeface roboto_Bold =TypefaceUtils.getRobotoBold(this);
        Typeface roboto_Regular =TypefaceUtils.getRobotoRegular(this);
        tv_money_num_a.setTypeface(roboto_Bold);
        tv_yuanjia_d.setTypeface(roboto_Regular);
        tv_zuidijia.setTypeface(roboto_Regular);

        //商品详情presenter
        bargainDetailPre = new BargainDetailPre(this);
        // Each presenter gets onCreate before attachView, and onStop in onDestroy. The view
        // callbacks are field initializers, so they already exist when they are attached here.
        bargainDetailPre.onCreate();
        bargainDetailPre.attachView(bargainDetailView);

        //更多砍价记录
        kanJiaShopPre = new KanJiaShopPre(this);
        kanJiaShopPre.onCreate();
        kanJiaShopPre.attachView(kanJiaShopView);

        //设置更多砍价列表的布局管理者
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rc_list_view.setLayoutManager(linearLayoutManager);

        //设置商品详情列表的布局管理者
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        rv_detailes_p.setLayoutManager(listLayoutManager);

        //商品banner图片的加载
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Every banner model must be a BannerListBean, because the loader casts to it.
                // Images are stretched with FIT_XY to fill each page.
                Glide.with(BarteringGoodsActivity.this).load(((BannerListBean) model).getXBannerUrl()).into(imageView);
            }
        });
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops both presenters, matching the onCreate calls made in initView.
        bargainDetailPre.onStop();
        kanJiaShopPre.onStop();
        T.hind();
    }

    //获取砍价商品记录列表
    KanJiaShopView kanJiaShopView = new KanJiaShopView() {
        @Override public void onSuccess(KanJiaShopBean bean) {
            // If the bean is unsuccessful or its data is null, the count and list are left
            // untouched and no message is shown. Only onError reports to the user.
            if(bean.isSuccess()){
                KanJiaShopBean.DataBean data = bean.getData();
                if(data!=null){
                    tv_kanjia_pep.setText(data.getTotal()+"人正在砍价，可直接参与");//正在砍价的人数
                    List<KanJiaShopBean.DataBean.RecordsBean> records = data.getRecords();//砍价记录
                    // A new adapter is set only when records exist, so an empty page keeps
                    // whatever the list already showed.
                    if(records.size()>0){
                        BargainListAdapter bargainListAdapter = new BargainListAdapter(BarteringGoodsActivity.this,records);
                        rc_list_view.setAdapter(bargainListAdapter);
                    }
                }
            }
        }

        @Override public void onError(String s) {
            T.showShort(BarteringGoodsActivity.this, s);
        }
    };

    //获取砍价详情数据
    BargainDetailView bargainDetailView = new BargainDetailView() {
        @Override
        public void onSuccess(BargainDetailBean bean) {
            // The spinner is stopped here for any bean, and in onError for a failed
            // request.
            wrefresh_view.setRefreshing(false);
            if(bean.isSuccess()) {
                BargainDetailBean.DataBean data = bean.getData();
                if (data != null) {
                    goodsName = data.getGoodsName();
                    tv_name_sajsd.setText(data.getGoodsName());//商品名字
                    // Concatenating with an empty string turns the bargain price into text before
                    // it reaches setText.
                    tv_money_num_a.setText(data.getKjPrice() + "");//砍价后的价格
                    tv_yuanjia_d.setText("¥ " + data.getPrice());//原价
                    tv_zuidijia.setText("最低价 ¥ " + data.getMinPrice());//能砍到的最低价
                    tv_zengp_miaos.setText(data.getGiftName());//赠品信息
                    // Detail images arrive as one comma-separated string. For example
                    // "a.jpg,b.jpg" splits into a two-item array for the detail list adapter.
                    String[]ss=data.getGoodsDetailImgs().split(",");
                    MyImageAdapter myImageAdapter = new MyImageAdapter(BarteringGoodsActivity.this,ss);
                    rv_detailes_p.setAdapter(myImageAdapter);

                    String[]tss=data.getGoodsImgs().split(",");
                    for(int i=0;i<tss.length;i++){
                        BannerListBean bannerListBean = new BannerListBean();
                        // Each banner image name gets the image host prefixed before it is added.
                        // With three names, three pages are appended after any already in
                        // titlelist.
                        bannerListBean.setImages("http://image.shop.example/"+tss[i]);
                        titlelist.add(bannerListBean);
                    }
                    // Banner data is set and autoplay started only when at least one image has
                    // been collected.
                    if(titlelist.size()>0){
                        if (xBanner != null) {
                            xBanner.setBannerData(titlelist);
                            xBanner.startAutoPlay();
                        }
                    }
                }
            } else {
                T.showShort(BarteringGoodsActivity.this, "获取商品详情失败");
            }
        }

        @Override
        public void onError(String s) {
            wrefresh_view.setRefreshing(false);
            T.showShort(BarteringGoodsActivity.this, s);
        }
    };


    /**
     * The binding calls this for five views. The switch picks the action by view id and ignores
     * any other id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bddddack_up://返回上一级
                finish();
                break;
            case R.id.rl_cddanyu_p://确定付款
                // The order screen receives the product under the goods_id extra, plus a bargain
                // marker extra.
                Intent  intent = new Intent(BarteringGoodsActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("goods_id",goodsId);
                intent.putExtra("bargain","bargain");
                startActivity(intent);
                break;
            case R.id.iv_sjdhf://如何邀请好友
                showDialogs();
                break;
            case R.id.ll_pinddgou_list://转到砍价列表
                Intent intent2 = new Intent(BarteringGoodsActivity.this,BargainListActivity.class);
                intent2.putExtra("goodsId",goodsId);
                startActivity(intent2);
                break;
            case R.id.rl_share_shops://分享给朋友
                // Sharing requires a supported WeChat install. The link carries goodsId, and the
                // app logo is decoded as the thumbnail.
                if (WeChatShareUtil.getInstance(BarteringGoodsActivity.this).isSupportWX()) {
                    String title = goodsName;
                    String url = "https://h5.shop.example/h5app/#/goodsDetails?type=3&goodsId="+goodsId;
                    String description = goodsName;
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.tianyi_logo);
                    WeChatShareUtil.getInstance(BarteringGoodsActivity.this).shareUrl(url,description,thumb,title, 0);
                }else {
                    T.showShort(BarteringGoodsActivity.this,"手机上微信版本不支持分享到朋友圈");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the rules dialog from a fixed list of four rule strings shown in a RecyclerView, with
     * a cancel area that dismisses it.
     */
    private void showDialogs() {
        final View view = LayoutInflater.from(BarteringGoodsActivity.this).inflate(R.layout.high_opinddion_dialog_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(BarteringGoodsActivity.this);
        final AlertDialog dialog = builder.setView(view).create();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BarteringGoodsActivity.this);
        RelativeLayout btn_cancel_high_opion = (RelativeLayout) view.findViewById(R.id.btn_cancel_high_opion);
        RecyclerView rv_retoes = (RecyclerView) view.findViewById(R.id.rv_retoe);
        rv_retoes.setLayoutManager(linearLayoutManager);
        List<String>stringList = new ArrayList<>();
        stringList.add("1.选择您心仪商品,填写物流地址后支付订单发起砍价，在24小时内您可以邀请任意好友一起砍价,最终砍价金额差价将发放至余额。");
        stringList.add("2.砍价每次金额为随机，参与的好友越多越容易砍到最低价。");
        stringList.add("3.每天最多只能帮助10位好友砍价，对于同一砍价，只能帮助一次。");
        stringList.add("4.若发现异常订单、非正常手段砍价，平台有权取消订单资格。");
        RoteSAdapter roteSAdapter = new RoteSAdapter(BarteringGoodsActivity.this,stringList);
        rv_retoes.setAdapter(roteSAdapter);
        btn_cancel_high_opion.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The width is set after show(). Integer math divides before multiplying, so a 1080-pixel
        // screen gives 1080 / 4 * 3 = 810 pixels. The height wraps the content.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(BarteringGoodsActivity.this) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
