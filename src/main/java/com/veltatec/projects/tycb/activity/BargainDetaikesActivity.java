/*
 * Shows one bargain order and lets the user act on it. onCreate binds the views, reads the order
 * id and stored user id, and creates four presenters, each with its own callback. It then asks for
 * the order details and the first bargain records. The details callback fills the screen, parses
 * two JSON strings inside the response, starts the countdown, and picks which action button to
 * show. It also keeps the goods data, avatar and nickname that the share handler and the bargain
 * dialog read later. Click handlers start the bargain, share, logistics and cancel flows, and
 * onDestroy stops every presenter.
 */
package com.veltatec.projects.tycb.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.AddressDeBean;
import com.veltatec.projects.tycb.bean.AssistKBean;
import com.veltatec.projects.tycb.bean.AssistListBean;
import com.veltatec.projects.tycb.bean.BargainInfoBean;
import com.veltatec.projects.tycb.bean.HelpOrderBean;
import com.veltatec.projects.tycb.bean.SureOrderBean;
import com.veltatec.projects.tycb.presenter.AssistListPre;
import com.veltatec.projects.tycb.presenter.AssistPresenter;
import com.veltatec.projects.tycb.presenter.DelecdOrderPres;
import com.veltatec.projects.tycb.presenter.HelpOrderPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.ScreenUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TypefaceUtils;
import com.veltatec.projects.tycb.utils.WeChatShareUtil;
import com.veltatec.projects.tycb.view.AssistListView;
import com.veltatec.projects.tycb.view.AssistView;
import com.veltatec.projects.tycb.view.HelpOrderView;
import com.veltatec.projects.tycb.view.SureOrderView;
import com.veltatec.projects.tycb.widget.CountDownUtil;
import com.veltatec.projects.tycb.widget.CountDownView;
import com.veltatec.projects.tycb.widget.T;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class BargainDetaikesActivity extends AppCompatActivity {

    /**
     * Read from the "orderid" intent extra in initView and used as the key for every request; it
     * is null when the extra is absent, which the bargain and cancel handlers check with
     * TextUtils.isEmpty.
     */
    private String orderid;

    /**
     * These view fields are package-private so the binding class in this package can assign them;
     * they stay null until ButterKnife.bind runs in onCreate.
     */
    TextView tv_shifu_moneyaaa;//实付金额
    TextView tv_dangqia_price;//当前价格
    ProgressBar kan_jidddndu_tiao;//砍价进度条
    ImageView iv_shaop_pic_kf;//商品小图标
    TextView tv_bar_name;//标题
    TextView tv_bar_priceews;//原价
    TextView tv_zui_kan_pric;//最低砍价
    TextView tv_gift_shop_name;//赠品
    CountDownView countdown_timer_hour;//倒计时
    TextView tv_inven_pep_num;//邀请人员数量
    TextView tv_inven_price;//已砍价格
    TextView tv_min_kan_price;//最低价格
    RecyclerView rc_jilu_list;//砍价记录
    TextView p_user_name;//用户名字
    TextView tv_p_user_phone;//联系号码
    TextView tv_p_user_address;//详细地址
    TextView tv_order_number_f;//订单号
    TextView tv_created_time_as;//创建订单
    TextView tv_pay_way;//支付
    /**
     * After the details load, exactly one of this button and the invite button below is VISIBLE
     * and the other is GONE.
     */
    ImageView iv_kanjia_bao;//砍价
    ImageView iv_yaoqing_ssddf;//邀请好友

    private Typeface dinProMedium;
    private HelpOrderPre helpOrderPre;
    private AssistListPre assistListPre;
    private AssistPresenter assistPresenter;
    private DelecdOrderPres delecdOrderPres;
    /**
     * Stored login id from SPUtils, defaulting to an empty string; it is compared as text with the
     * order's numeric user id.
     */
    private String userid;
    /**
     * Set only by the order-details callback; inver_friends reads its goods id and name to build
     * the share.
     */
    private BargainInfoBean bargainInfoBean;
    /**
     * headimg and nickName are kept from the details response so that barterFriendsDialog can show
     * them later.
     */
    private String headimg;
    private String nickName;
    /**
     * Replaced by a new adapter on each successful record response instead of being updated.
     */
    private AssistAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(BargainDetaikesActivity.this);
        StatusBarUtil.hideBottomUIMenu(BargainDetaikesActivity.this);
        // The layout must be inflated before ButterKnife.bind, because the binding looks the views
        // up in the window's decor view.
        setContentView(R.layout.activity_bargain_detaikes);
        TActivityManager.getInstance().addActivity(BargainDetaikesActivity.this);
        ButterKnife.bind(this);
        // initView must run before initData, since it creates and attaches the presenters that
        // initData calls.
        initView();
        initData();
    }

    //取消订单回调
    SureOrderView sureOrderView = new SureOrderView() {
        @Override
        public void onSuccess(SureOrderBean bean) {
            // Success closes the page after showing the server message; failure only shows the
            // message and leaves the page open.
            boolean success = bean.isSuccess();
            if (success == true) {
                T.showShort(BargainDetaikesActivity.this, bean.getMsg());
                BargainDetaikesActivity.this.finish();
            } else {
                T.showShort(BargainDetaikesActivity.this, bean.getMsg());
            }
        }

        @Override
        public void onError(String msg) {
            T.showShort(BargainDetaikesActivity.this, msg);
        }
    };

    //帮好友砍价回调
    AssistView assistView = new AssistView() {
        @Override
        public void onSuccess(AssistKBean bean) {
            boolean success = bean.isSuccess();
            if (success == true) {
                // The amount cut by this assist is passed as text straight into the dialog, which
                // prefixes it with ¥.
                AssistKBean.DataBean data = bean.getData();
                String cutPrice = data.getCutPrice();
                barterFriendsDialog(cutPrice);
            } else {
                T.showShort(BargainDetaikesActivity.this, bean.getMsg());
            }
        }

        @Override
        public void onError(String msg) {
            T.showShort(BargainDetaikesActivity.this, msg);
        }
    };

    //订单砍价记录回调
    AssistListView assistListView = new AssistListView() {
        @Override
        public void onSuccess(AssistListBean bean) {
            boolean success = bean.isSuccess();
            if (success) {
                // The records hold page 1 of at most 3 entries, as requested in initData.
                addressAdapter = new AssistAdapter(BargainDetaikesActivity.this, bean.getData().getRecords());
                rc_jilu_list.setAdapter(addressAdapter);
            } else {
                T.showShort(BargainDetaikesActivity.this, bean.getMsg());
            }
        }

        @Override
        public void onError(String msg) {
            T.showShort(BargainDetaikesActivity.this, msg);
        }
    };

    //订单详情回调
    HelpOrderView helpOrderView = new HelpOrderView() {
        @Override
        public void onSuccess(HelpOrderBean bean) {
            boolean success = bean.isSuccess();
            if (success) {
                HelpOrderBean.DataBean data = bean.getData();
                if (data != null) {
                    headimg = data.getHeadimg();
                    nickName = data.getNickName();
                    String goodsInfo = data.getGoodsInfo();
                    Gson gson = new Gson();
                    //商品图片,商品名称，砍价最低价，赠品名字
                    bargainInfoBean = gson.fromJson(goodsInfo, BargainInfoBean.class);
                    String goodsImgs = bargainInfoBean.getGoodsImgs();
                    // goodsImgs is a comma-separated list and only its first entry is shown; a
                    // value with no comma gives the whole string as split[0].
                    String[] split = goodsImgs.split(",");
                    //商品小图标
                    Glide.with(BargainDetaikesActivity.this). // context或fragment中的成员
                            load("http://image.shop.example/" + split[0]). // 加载图片
                            apply(RequestOptions.bitmapTransform(new CircleCrop())).// 圆形裁剪
                            into(iv_shaop_pic_kf);
                    //商品名称
                    tv_bar_name.setText(bargainInfoBean.getGoodsName());
                    //商品原价
                    tv_bar_priceews.setText("¥ " + bargainInfoBean.getKjPrice());
                    //最低砍价
                    tv_zui_kan_pric.setText("¥ " + bargainInfoBean.getMinPrice());
                    //赠品
                    tv_gift_shop_name.setText(bargainInfoBean.getGiftName());
                    //邀请人员
                    tv_inven_pep_num.setText(data.getCutNum() + "人");
                    //已砍价格
                    tv_inven_price.setText(data.getCutPrice() + "元");
                    //最低价格
                    tv_min_kan_price.setText("¥ " + bargainInfoBean.getMinPrice());
                    //当前价格   payPrice-cutPrice
                    BigDecimal subtract = new BigDecimal(data.getPayPrice()).subtract(new BigDecimal(data.getCutPrice()));
                    // BigDecimal built from the two strings subtracts exactly and keeps their
                    // scale, e.g. payPrice "88.00" minus cutPrice "12.30" shows 75.70.
                    tv_dangqia_price.setText("当前价格\n¥ " + subtract);
                    //设置砍价进度条
                    kan_jidddndu_tiao.setMax((int) (bargainInfoBean.getKjPrice() * 100));
                    // Both max and progress are in hundredths so cents stay visible on the int
                    // bar: kjPrice 99.5 gives max 9950, and cutPrice "12.30" gives progress 1230.
                    int maxLenth = (int) (Double.parseDouble(data.getCutPrice()) * 100);
                    kan_jidddndu_tiao.setProgress(maxLenth);
                    //倒计时
                    int second = data.getSecond();
                    // The server gives seconds and the view takes milliseconds; the 1000L keeps
                    // the product in long, e.g. 3600 becomes 3,600,000.
                    countdown_timer_hour.setHourtMinuteAddsSecond(second * 1000L);
                    countdown_timer_hour.setTextView(R.color.dan_cor_fs_black, R.color.transparent, R.dimen.sp_12, R.color.dan_cor_fs_black);
                    countdown_timer_hour.finshTime(new CountDownUtil.CallTimeFinshBack() {
                        @Override
                        public void finshTime() {
                            //倒计时结束
                            Log.d("TAG", "finshTime: ");
                        }

                        @Override
                        public void getTime(long dawnTime) {
                            //dawnTime 剩余时间
                            Log.d("TAG", "getTime: " + dawnTime);
                            Long forObject = dawnTime;
                            // The remaining time is narrowed from long to int.
                            int secondDownTime = Long.valueOf(forObject).intValue();
                        }
                    });
                    //收货地址
                    String addressInfo = data.getAddressInfo();
                    // addressInfo is also an embedded JSON string, parsed with the same Gson
                    // instance.
                    AddressDeBean fromJson = gson.fromJson(addressInfo, AddressDeBean.class);
                    p_user_name.setText(fromJson.getName());
                    // The region text and the street detail are joined with a single space.
                    tv_p_user_address.setText(fromJson.getFullAddress() + " " + fromJson.getAddress());
                    tv_p_user_phone.setText(fromJson.getMobile());
                    //付款总价
                    tv_shifu_moneyaaa.setText("¥" + data.getPayPrice());
                    //订单号
                    tv_order_number_f.setText(data.getOrderId());
                    //创建时间
                    tv_created_time_as.setText(data.getCreateTime());
                    //支付方式
                    if (data.getPayType() == 1) {
                        // Only payType 1 shows this label; every other value, including 0, falls
                        // to the second label.
                        tv_pay_way.setText("支付宝支付");
                    } else {
                        tv_pay_way.setText("微信支付");
                    }
                    //取砍价按钮和邀请好友按钮显示隐藏
                    int userId = data.getUserId();
                    // The int owner id is turned into a string to match the stored id: the owner
                    // sees the invite button, and anyone else sees the bargain button.
                    if (String.valueOf(userId).equals(userid)) {
                        iv_yaoqing_ssddf.setVisibility(View.VISIBLE);
                        iv_kanjia_bao.setVisibility(View.GONE);
                    } else {
                        iv_kanjia_bao.setVisibility(View.VISIBLE);
                        iv_yaoqing_ssddf.setVisibility(View.GONE);
                    }
                }
            } else {
                // A failed response leaves every field as laid out and only shows the message.
                T.showShort(BargainDetaikesActivity.this, bean.getMsg());
            }
        }

        @Override
        public void onError(String msg) {
            T.showShort(BargainDetaikesActivity.this, msg);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All four presenters are stopped here; they were created in initView, so onDestroy
        // depends on initView having run.
        helpOrderPre.onStop();
        assistListPre.onStop();
        assistPresenter.onStop();
        delecdOrderPres.onStop();
        // T.hind is also called in onPause and onStop, so a pending toast is cleared whenever the
        // page leaves the foreground.
        T.hind();
    }

    private void initView() {
        // Loaded once here and applied later to the amount text in the bargain dialog.
        dinProMedium = TypefaceUtils.getDINProMedium(this);
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");//订单ID
        userid = (String) SPUtils.get(BargainDetaikesActivity.this, "id", "");
        //订单详情网络请求
        helpOrderPre = new HelpOrderPre(this);
        // Each presenter is built, started with onCreate, then given its callback; the callback
        // must be attached before initData sends requests.
        helpOrderPre.onCreate();
        helpOrderPre.attachView(helpOrderView);
        //帮友砍价记录
        assistListPre = new AssistListPre(this);
        assistListPre.onCreate();
        assistListPre.attachView(assistListView);
        //帮好友砍价
        assistPresenter = new AssistPresenter(this);
        assistPresenter.onCreate();
        assistPresenter.attachView(assistView);
        //取消订单
        delecdOrderPres = new DelecdOrderPres(BargainDetaikesActivity.this);
        delecdOrderPres.onCreate();
        delecdOrderPres.attachView(sureOrderView);
        //砍价记录列表
        rc_jilu_list.setLayoutManager(new LinearLayoutManager(BargainDetaikesActivity.this, LinearLayoutManager.VERTICAL, false));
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


    /**
     * 砍价好友dialog
     */
    private void barterFriendsDialog(String kanjiPrice) {
        // Inflated with no parent because AlertDialog.Builder.setView supplies the container.
        View view = LayoutInflater.from(this).inflate(R.layout.barterfriends_dialog_layout, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(BargainDetaikesActivity.this, R.style.loading_dialog_style)
                .setView(view)
                .create();
        //关闭按钮
        ImageView iv_colse_barter = view.findViewById(R.id.iv_colse_barter);
        //头像
        ImageView iv_title_aks = view.findViewById(R.id.iv_title_aks);
        //订单按钮
        ImageView iv_barter_order = view.findViewById(R.id.iv_barter_order);
        //砍价金额
        TextView tv_kan_numsd = view.findViewById(R.id.tv_kan_numsd);
        //谁谁谁的红包
        TextView tv_shui_hongbao = view.findViewById(R.id.tv_shui_hongbao);
        // The amount text uses the DIN Pro Medium face loaded in initView.
        tv_kan_numsd.setTypeface(dinProMedium);
        //给头像加载圆形
        Glide.with(this). // context或fragment中的成员
                load("http://image.shop.example/" + headimg). // 加载图片
                apply(RequestOptions.bitmapTransform(new CircleCrop())).// 圆形裁剪
                into(iv_title_aks);//手机头像
        //谁谁谁的红包
        tv_shui_hongbao.setText(nickName + "的砍价红包");
        //砍价金额
        tv_kan_numsd.setText("¥" + kanjiPrice);
        //关闭弹窗并结束页面
        iv_barter_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order button closes the whole page, not just the dialog.
                BargainDetaikesActivity.this.finish();
                dialog.dismiss();
            }
        });
        //关闭砍价好友按钮
        iv_colse_barter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        //设置dialog的宽高
        Window dialogWindow = dialog.getWindow();
        // The width is 6/8 of the screen using integer division: 1080 px gives 1080/8=135, times 6
        // is 810; 1082 px also gives 810.
        dialogWindow.setLayout(ScreenUtils.getScreenWidth(BargainDetaikesActivity.this) / 8 * 6, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    ///进页面先请求砍价数据

    private void initData() {
        //砍价记录
        Map<String, String> map = new HashMap<>();
        // The records request asks for page 1 with 3 items for this order; the details request
        // follows with the same id.
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        map.put("orderId", orderid);
        assistListPre.getAssListDatas(map);
        //订单详情
        helpOrderPre.getHlepOrderDetailes(orderid);
    }

    public void assist_kan(View view) {
        if (!TextUtils.isEmpty(orderid)) {
            // A successful result opens barterFriendsDialog with the amount cut.
            assistPresenter.AssistView(orderid);//帮好友砍价
        } else {
            T.showShort(BargainDetaikesActivity.this, "参数缺失!");
        }
    }

    public void inver_friends(View view) {
        if (WeChatShareUtil.getInstance(BargainDetaikesActivity.this).isSupportWX()) {
            // Needs bargainInfoBean, which exists only after a successful details response; the
            // title and description both use the goods name.
            String des = bargainInfoBean.getGoodsName();
            String url = "https://h5.shop.example/h5/#/goodsDetails?type=3&goodsId=" + bargainInfoBean.getGoodsId();
            String title = bargainInfoBean.getGoodsName();
            Bitmap trdBitmap = BitmapFactory.decodeResource(BargainDetaikesActivity.this.getResources(), R.mipmap.tianyi_logo);
            // The link is built from the goods id, with the app logo from resources as its
            // thumbnail.
            WeChatShareUtil.getInstance(BargainDetaikesActivity.this).shareUrl(url, title, trdBitmap, des, 0);
        } else {
            T.showShort(BargainDetaikesActivity.this, "手机上微信版本不支持分享到朋友圈");
        }
    }

    public void seekorsong(View view) {
        Intent intent = new Intent(BargainDetaikesActivity.this, LogisticsIftActivity.class);
        // The id goes under the extra key "ordrtId", which is spelled differently from the
        // "orderid" key read in initView.
        intent.putExtra("ordrtId", orderid);
        startActivity(intent);
        T.showShort(BargainDetaikesActivity.this, "暂未开放！");
    }

    public void delectedOrder(View view) {
        // The cancel request goes out only with a non-empty id; the result arrives in
        // sureOrderView, which closes the page on success.
        if (!TextUtils.isEmpty(orderid)) {
            delectedOrders(orderid);
        } else {
            T.showShort(BargainDetaikesActivity.this, "参数缺失！");
        }
    }

    //取消订单
    private void delectedOrders(String orderid) {
        delecdOrderPres.getDelectedOrder(orderid);
    }

    public void rl_baclkf_sjfg(View view) {
        // Back button handler: it only closes this page.
        finish();
    }
}
