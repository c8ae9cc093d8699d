/*
 * Shows one group-buy order and the actions allowed for its current status. onCreate calls
 * initView, which sets up three presenters and their view callbacks, and then initData, which asks
 * the detail presenter for the order whose id arrives in the "orderid" extra. The detail callback
 * stores orderInfo, orderId1 and orderStatus, restyles the page for that status, and fills in the
 * goods, address, payment and participant avatars. The click handlers delectedOrder, seekorsong
 * and the share button later read those stored fields to decide what to do. Transfer and delete
 * results both come back through backMessView, which closes the page on success. The presenters
 * are started in initView and stopped in onDestroy.
 */
package com.veltatec.projects.tycb.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.AddressInfoBean;
import com.veltatec.projects.tycb.bean.BackMessBean;
import com.veltatec.projects.tycb.bean.CenterOrderBean;
import com.veltatec.projects.tycb.presenter.DelectedOrderPre;
import com.veltatec.projects.tycb.presenter.OrderDetailPresenter;
import com.veltatec.projects.tycb.presenter.ZhuanRangOrderPre;
import com.veltatec.projects.tycb.service.Constans;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.WeChatShareUtil;
import com.veltatec.projects.tycb.view.BackMessView;
import com.veltatec.projects.tycb.view.OrderDetailCenView;
import com.veltatec.projects.tycb.widget.CountDownUtil;
import com.veltatec.projects.tycb.widget.CountDownView;
import com.veltatec.projects.tycb.widget.T;

import java.util.List;

/**
 * The public handlers near the end take a single View parameter, which is the signature an XML
 * android:onClick attribute requires. Every view field below is read by the detail callback and
 * the click handlers.
 */
public class OrderDetailsPActivity extends AppCompatActivity {

    /**
     * Number dialled by call(), the customer-service number from Constans. It is appended to the
     * tel: scheme to build the dial URI.
     */
    private String phone = Constans.SERVICEPHONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status-bar and navigation-bar styling runs before setContentView, so it applies to
        // the window before any layout is shown.
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_order_details_p);
        // Registers this activity with the shared TActivityManager instance.
        TActivityManager.getInstance().addActivity(this);
        // 绑定View
        ButterKnife.bind(this);

        // initView must run before initData, because initData uses orderDetailPresenter, which
        // only initView creates. Reversing the two calls would make initData dereference a null
        // presenter.
        initView();
        initData();
    }

    private void initView() {
        // Each presenter follows the same three steps: construct it with this activity, call
        // onCreate, then attach a view callback. onDestroy later calls onStop on all three.
        orderDetailPresenter = new OrderDetailPresenter(this);
        orderDetailPresenter.onCreate();
        orderDetailPresenter.attachView(detailCenView);

        // The transfer and delete presenters are attached to the same backMessView. Their results
        // are therefore handled identically: a toast, plus closing the page on success.
        zhuanRangOrderPre = new ZhuanRangOrderPre(this);
        zhuanRangOrderPre.onCreate();
        zhuanRangOrderPre.attachView(backMessView);

        delectedOrderPre = new DelectedOrderPre(this);
        delectedOrderPre.onCreate();
        delectedOrderPre.attachView(backMessView);

        // The back control only finishes this activity. No result is returned to the caller.
        rl_back_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailsPActivity.this.finish();
            }
        });

        // Share button. It is made visible only for status 10, so in practice it is used while the
        // group buy is still running.
        tv_p_buy_ing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share is attempted only when the WeChat helper reports support. Otherwise a
                // toast is shown and nothing is shared.
                if(WeChatShareUtil.getInstance(OrderDetailsPActivity.this).isSupportWX()){
                    // Relies on orderInfo having been set by a successful detail response. Both
                    // the description and the title are taken from the goods name.
                    String des = orderInfo.getGoodsName();
                    // The shared link is built from a fixed page address, type=2, and this order's
                    // goods id.
                    String shareAddress = "https://h5.shop.example/h5/#/goodsDetails?type=2&goodsId=" + orderInfo.getGoodId();
                    String Title = orderInfo.getGoodsName();
                    // The thumbnail is decoded from the bundled app logo each time the button is
                    // tapped.
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.tianyi_logo);
                    WeChatShareUtil.getInstance(OrderDetailsPActivity.this).shareUrl(shareAddress, Title, thumb, des, 0);
                }else {
                    T.showShort(OrderDetailsPActivity.this, "手机上微信版本不支持分享到朋友圈");
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The toast helper T is told to hide whenever the page stops, pauses or is destroyed.
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }

    /**
     * endTime is in seconds. Zero means the order is already closed, so a static label is shown in
     * the ended style. Any other value starts a countdown in the running style.
     */
    private void initTime(int endTime) {
        // If the countdown view is absent, no timer is started and no styling is applied.
        if(countdownview!=null) {
            if (endTime == 0) {
                countdownview.setText();
                countdownview.setTextView(R.color.write, R.drawable.time_bk_shap,R.dimen.sp_12,R.color.write);
            } else {
                // Seconds are converted to milliseconds as a long. For example, 3600 becomes
                // 3,600,000. The 1000L literal keeps large values such as 3,000,000 seconds from
                // overflowing int, whose maximum is 2,147,483,647.
                countdownview.setHourtMinuteAddsSecond(endTime * 1000L);
                countdownview.setTextView(R.color.write, R.drawable.time_shape,R.dimen.sp_12,R.color.qian_orange_color);
                // The finish and tick callbacks only write to the log. Countdown expiry does not
                // change the page state or reload the order.
                countdownview.finshTime(new CountDownUtil.CallTimeFinshBack() {
                    @Override
                    public void finshTime() {
                        //倒计时结束
                        Log.d("TAG", "finshTime: ");
                    }

                    @Override
                    public void getTime(long time) {
                        Log.d("TAG", "getTime: "+time);
                        Integer thIb = Long.valueOf(time).intValue();
                    }
                });
            }
        }
    }

    /**
     * Sends exactly one detail request per creation of the page. If the "orderid" extra is absent,
     * getStringExtra yields null and that null is passed to the presenter unchanged.
     */
    private void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            String orderid = intent.getStringExtra("orderid");
            // The response arrives through detailCenView, which fills the page.
            orderDetailPresenter.getOrderDetails(orderid);
        }
    }

    /**
     * Shared result callback for the transfer and delete requests. A success shows the server
     * message and finishes the activity. A failure shows the message and keeps the page open, so
     * the user can retry.
     */
    BackMessView backMessView = new BackMessView() {
        @Override
        public void onSuccess(BackMessBean bean) {
            if(bean.isSuccess()){
                T.showShort(OrderDetailsPActivity.this,bean.getMsg());
                OrderDetailsPActivity.this.finish();
            }else {
                T.showShort(OrderDetailsPActivity.this,bean.getMsg());
            }
        }

        @Override
        public void onError(String backError) {
            // Transport or parsing errors are shown as a toast and leave the page as it is.
            T.showShort(OrderDetailsPActivity.this,backError);
        }
    };

    /**
     * Receives the order detail. It is the only place that sets orderInfo, orderId1 and
     * orderStatus, so until it succeeds the click handlers see null, null and 0.
     */
    OrderDetailCenView detailCenView = new OrderDetailCenView() {
        @Override
        public void onSuccess(CenterOrderBean bean) {
            // A response flagged as failed only shows its message. A successful response with no
            // data shows a "no data" toast instead.
            if(bean.isSuccess()){
                CenterOrderBean.DataBean data = bean.getData();
                if(data!=null) {
                    if (data != null) {
                        orderInfo = data.getOrderInfo();
                        List<CenterOrderBean.DataBean.UserListsBean> userLists = data.getUserLists();
                        // orderCloseTime is in seconds and drives the countdown. initTime runs
                        // before the status switch, and each case then calls setTextView again.
                        // The per-status style therefore overrides the one chosen by initTime; for
                        // example, status 20 with a non-zero close time still counts down but uses
                        // the ended colours.
                        int orderCloseTime = data.getOrderCloseTime();
                        initTime(orderCloseTime);
                        // These two values are stored for later button presses. delectedOrder and
                        // seekorsong branch on orderStatus and send orderId1 to the presenters.
                        orderId1 = orderInfo.getId();
                        orderStatus = orderInfo.getOrderStatus();
                        // Five status codes are handled. Any other value leaves every view as
                        // inflated from the layout, apart from the text fields filled in after the
                        // switch.
                        switch (orderStatus){
                            // Status 10 is the only case that shows the in-progress row and the
                            // share button. It hides both bottom action buttons, uses the orange
                            // countdown style, and uses the "time_right" and "time_left" images
                            // instead of the dark variants.
                            case 10:
                                rl_bg_image.setBackground(getResources().getDrawable(R.mipmap.bg_orders));
                                tv_state_kkk.setText("拼购中");
                                t_pin_state.setText("距结束");
                                t_pin_state.setTextColor(getResources().getColor(R.color.xiabiao_zhishi_color));
                                countdownview.setTextView(R.color.write, R.drawable.time_shape,R.dimen.sp_12,R.color.qian_orange_color);
                                ll_p_ing_l.setVisibility(View.VISIBLE);
                                tv_p_buy_ing.setVisibility(View.VISIBLE);
                                rl_show_hind_lskf.setVisibility(View.VISIBLE);
                                tv_p_z_aaa.setVisibility(View.GONE);
                                tv_wei_canncer.setVisibility(View.GONE);
                                iv_hind_showfe.setVisibility(View.GONE);
                                tv_delected_order.setVisibility(View.GONE);
                                tv_seek_wuliu.setVisibility(View.GONE);
                                iv_right_kkk.setBackground(getResources().getDrawable(R.mipmap.time_right));
                                iv_left_aaaa.setBackground(getResources().getDrawable(R.mipmap.time_left));
                                break;
                            // Statuses 20 and 21 configure the same views in the same way and
                            // differ only in the message text in tv_p_z_aaa. Both show the delete
                            // button, without relabelling it, and hide the logistics button.
                            case 20:
                                rl_bg_image.setBackground(getResources().getDrawable(R.mipmap.bg_blacked));
                                tv_state_kkk.setText("未拼中");
                                t_pin_state.setText("已结束");
                                t_pin_state.setTextColor(getResources().getColor(R.color.p_z_color));
                                countdownview.setTextView(R.color.write, R.drawable.time_bk_shap,R.dimen.sp_12,R.color.write);
                                ll_p_ing_l.setVisibility(View.GONE);
                                tv_p_buy_ing.setVisibility(View.GONE);
                                tv_p_z_aaa.setVisibility(View.VISIBLE);
                                rl_show_hind_lskf.setVisibility(View.VISIBLE);
                                tv_p_z_aaa.setText("很遗憾，您未能拼中商品");
                                tv_p_z_aaa.setTextColor(getResources().getColor(R.color.black_color));
                                tv_wei_canncer.setVisibility(View.VISIBLE);
                                iv_hind_showfe.setVisibility(View.GONE);
                                tv_delected_order.setVisibility(View.VISIBLE);
                                tv_seek_wuliu.setVisibility(View.GONE);
                                iv_right_kkk.setBackground(getResources().getDrawable(R.mipmap.time_right_hei));
                                iv_left_aaaa.setBackground(getResources().getDrawable(R.mipmap.time_left_he));
                                break;
                            case 21:
                                rl_bg_image.setBackground(getResources().getDrawable(R.mipmap.bg_blacked));
                                tv_state_kkk.setText("已取消");
                                t_pin_state.setText("已结束");
                                t_pin_state.setTextColor(getResources().getColor(R.color.p_z_color));
                                countdownview.setTextView(R.color.write, R.drawable.time_bk_shap,R.dimen.sp_12,R.color.write);
                                ll_p_ing_l.setVisibility(View.GONE);
                                tv_p_buy_ing.setVisibility(View.GONE);
                                tv_p_z_aaa.setVisibility(View.VISIBLE);
                                tv_p_z_aaa.setText("很遗憾，拼购超时");
                                tv_p_z_aaa.setTextColor(getResources().getColor(R.color.black_color));
                                tv_wei_canncer.setVisibility(View.VISIBLE);
                                rl_show_hind_lskf.setVisibility(View.VISIBLE);
                                iv_hind_showfe.setVisibility(View.GONE);
                                tv_delected_order.setVisibility(View.VISIBLE);
                                tv_seek_wuliu.setVisibility(View.GONE);
                                iv_right_kkk.setBackground(getResources().getDrawable(R.mipmap.time_right_hei));
                                iv_left_aaaa.setBackground(getResources().getDrawable(R.mipmap.time_left_he));
                                break;
                            // Status 30 relabels tv_delected_order and tv_seek_wuliu. This matches
                            // delectedOrder, which sends a transfer request for status 30 instead
                            // of deleting, and seekorsong, which opens GiveGiftsActivity for
                            // status 30.
                            case 30:
                                rl_bg_image.setBackground(getResources().getDrawable(R.mipmap.bg_orders));
                                tv_state_kkk.setText("已拼中");
                                t_pin_state.setText("已结束");
                                t_pin_state.setTextColor(getResources().getColor(R.color.p_z_color));
                                countdownview.setTextView(R.color.write, R.drawable.time_bk_shap,R.dimen.sp_12,R.color.write);
                                ll_p_ing_l.setVisibility(View.GONE);
                                tv_p_buy_ing.setVisibility(View.GONE);
                                tv_p_z_aaa.setVisibility(View.VISIBLE);
                                // Status 30 and status 31 hide rl_show_hind_lskf. The other three
                                // statuses show it.
                                rl_show_hind_lskf.setVisibility(View.GONE);
                                tv_p_z_aaa.setText("恭喜您！拼中此商品");
                                tv_p_z_aaa.setTextColor(getResources().getColor(R.color.qian_orange_color));
                                tv_wei_canncer.setVisibility(View.GONE);
                                iv_hind_showfe.setVisibility(View.GONE);
                                tv_delected_order.setVisibility(View.VISIBLE);
                                tv_delected_order.setText("资格转让");
                                tv_seek_wuliu.setVisibility(View.VISIBLE);
                                tv_seek_wuliu.setText("赠送好友");
                                iv_right_kkk.setBackground(getResources().getDrawable(R.mipmap.time_right_hei));
                                iv_left_aaaa.setBackground(getResources().getDrawable(R.mipmap.time_left_he));
                                break;
                            // Status 31 sets tv_seek_wuliu to the logistics label, matching
                            // seekorsong's LogisticsIftActivity branch. tv_delected_order is shown
                            // without setting its text here. For this status delectedOrder takes
                            // the delete-confirmation path.
                            case 31:
                                rl_bg_image.setBackground(getResources().getDrawable(R.mipmap.bg_orders));
                                tv_state_kkk.setText("已完成");
                                t_pin_state.setText("已结束");
                                t_pin_state.setTextColor(getResources().getColor(R.color.p_z_color));
                                countdownview.setTextView(R.color.write, R.drawable.time_bk_shap,R.dimen.sp_12,R.color.write);
                                ll_p_ing_l.setVisibility(View.GONE);
                                tv_p_buy_ing.setVisibility(View.GONE);
                                tv_p_z_aaa.setVisibility(View.VISIBLE);
                                tv_p_z_aaa.setText("您拼中的商品已发货");
                                tv_p_z_aaa.setTextColor(getResources().getColor(R.color.qian_orange_color));
                                tv_wei_canncer.setVisibility(View.GONE);
                                rl_show_hind_lskf.setVisibility(View.GONE);
                                iv_hind_showfe.setVisibility(View.GONE);
                                tv_delected_order.setVisibility(View.VISIBLE);
                                tv_seek_wuliu.setVisibility(View.VISIBLE);
                                tv_seek_wuliu.setText("查看物流");
                                iv_right_kkk.setBackground(getResources().getDrawable(R.mipmap.time_right_hei));
                                iv_left_aaaa.setBackground(getResources().getDrawable(R.mipmap.time_left_he));
                                break;
                        }
                        // The stored image path is appended to a fixed image host. Glide then
                        // loads the result into the product picture.
                        Glide.with(OrderDetailsPActivity.this).load("http://image.shop.example/" +  orderInfo.getGoodsImgs()).into(iv_shop_pict);
                        tv_detailes_name.setText(orderInfo.getGoodsName());
                        // The pay price is shown with a "¥" prefix. For example, 9.9 is displayed
                        // as "¥9.9".
                        tv_pprice_money.setText("¥" + orderInfo.getPayPrice());
                        tv_gift_name.setText(orderInfo.getGiftName());
                        String giftUrl = orderInfo.getGiftUrl();
                        // replaceAll treats its first argument as a regular expression. A single
                        // space removes every ordinary space but not tabs or newlines; for example
                        // "ab c d" becomes "abcd". giftUrl must be non-null for this call.
                        String replaceAll = giftUrl.replaceAll(" ", "");
                        tv_gift_url.setText(replaceAll);
                        tv_price_aa.setText("补贴金 ¥" + orderInfo.getSubsidyPrice());
                        tv_p_pep_numsss.setText(orderInfo.getPeopleNum() + "人");
                        String addressInfo = orderInfo.getAddressInfo();
                        // addressInfo is a JSON string inside the order. It is decoded with Gson
                        // into AddressInfoBean before its mobile number, name and address parts
                        // are shown.
                        AddressInfoBean addressInfoBean = new Gson().fromJson(addressInfo, AddressInfoBean.class);
                        tv_p_user_phone.setText(addressInfoBean.getMobile());
                        p_user_name.setText(addressInfoBean.getName());
                        // The region text and the detailed address are joined with one space
                        // between them.
                        tv_p_user_address.setText(addressInfoBean.getFullAddress() + " " + addressInfoBean.getAddress());
                        tv_order_number_f.setText(orderInfo.getId());
                        tv_created_time_as.setText(orderInfo.getCreateTime());
                        // Only 1 and 2 map to a payment label. Any other payType leaves tv_pay_way
                        // with its layout text.
                        int payType = orderInfo.getPayType();
                        if(payType==1){
                            tv_pay_way.setText("支付宝支付");
                        }else if(payType==2){
                            tv_pay_way.setText("微信支付");
                        }
                        tv_user_buy_f.setText(orderInfo.getBuyerMessage());
                        tv_shifu_moneyaaa.setText("¥" + orderInfo.getPayPrice());//实付金额
                        int isLaunch = orderInfo.getIsLaunch();
                        // Participant avatars: list index i fills avatar view i+1 and its winner
                        // badge, so only nine slots exist. Entries from index 9 onward match no
                        // case and are ignored; for example, a list of 12 users shows only the
                        // first nine.
                        if(userLists!=null&&userLists.size()>0){
                            for (int i = 0; i < userLists.size(); i++) {
                                switch (i){
                                    case 0:
                                        if(userLists.get(0)!=null){
                                            // The CircleCrop transformation draws the avatar as a
                                            // circle. The winner badge is shown only when isWin
                                            // equals exactly 1, and any other value hides it.
                                            Glide.with(OrderDetailsPActivity.this).load("http://image.shop.example/" + userLists.get(0).getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_canyu_1);
                                            int isWin = userLists.get(0).getIsWin();
                                            if (isWin==1){
                                                iv_is_z_1.setVisibility(View.VISIBLE);
                                            }else {
                                                iv_is_z_1.setVisibility(View.GONE);
                                            }
                                        }else {
                                            Glide.with(OrderDetailsPActivity.this).load(R.mipmap.default_portrait).into(iv_canyu_1);
                                        }
                                        break;
                                    case 1:
                                        if(userLists.get(1)!=null) {
                                            Glide.with(OrderDetailsPActivity.this).load("http://image.shop.example/" + userLists.get(1).getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_canyu_2);
                                            int isWin = userLists.get(1).getIsWin();
                                            if (isWin==1){
                                                iv_is_z_2.setVisibility(View.VISIBLE);
                                            }else {
                                                iv_is_z_2.setVisibility(View.GONE);
                                            }
                                        }else {
                                            Glide.with(OrderDetailsPActivity.this).load(R.mipmap.default_portrait).into(iv_canyu_2);
                                        }
                                        break;
                                    case 2:
                                        if(userLists.get(2)!=null) {
                                            Glide.with(OrderDetailsPActivity.this).load("http://image.shop.example/" + userLists.get(2).getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_canyu_3);
                                            int isWin = userLists.get(2).getIsWin();
                                            if (isWin==1){
                                                iv_is_z_3.setVisibility(View.VISIBLE);
                                            }else {
                                                iv_is_z_3.setVisibility(View.GONE);
                                            }
                                        }else {
                                            Glide.with(OrderDetailsPActivity.this).load(R.mipmap.default_portrait).into(iv_canyu_3);
                                        }
                                        break;
                                    case 3:
                                        if(userLists.get(3)!=null) {
                                            Glide.with(OrderDetailsPActivity.this).load("http://image.shop.example/" + userLists.get(3).getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_canyu_4);
                                            int isWin = userLists.get(3).getIsWin();
                                            if (isWin==1){
                                                iv_is_z_4.setVisibility(View.VISIBLE);
                                            }else {
                                                iv_is_z_4.setVisibility(View.GONE);
                                            }
                                        }else {
                                            Glide.with(OrderDetailsPActivity.this).load(R.mipmap.default_portrait).into(iv_canyu_4);
                                        }
                                        break;
                                    case 4:
                                        if(userLists.get(4)!=null) {
                                            Glide.with(OrderDetailsPActivity.this).load("http://image.shop.example/" + userLists.get(4).getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_canyu_5);
                                            int isWin = userLists.get(4).getIsWin();
                                            if (isWin==1){
                                                iv_is_z_5.setVisibility(View.VISIBLE);
                                            }else {
                                                iv_is_z_5.setVisibility(View.GONE);
                                            }
                                        }else {
                                            Glide.with(OrderDetailsPActivity.this).load(R.mipmap.default_portrait).into(iv_canyu_5);
                                        }
                                        break;
                                    case 5:
                                        if(userLists.get(5)!=null) {
                                            Glide.with(OrderDetailsPActivity.this).load("http://image.shop.example/" + userLists.get(5).getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_canyu_6);
                                            int isWin = userLists.get(5).getIsWin();
                                            if (isWin==1){
                                                iv_is_z_6.setVisibility(View.VISIBLE);
                                            }else {
                                                iv_is_z_6.setVisibility(View.GONE);
                                            }
                                        }else {
                                            Glide.with(OrderDetailsPActivity.this).load(R.mipmap.default_portrait).into(iv_canyu_6);
                                        }
                                        break;
                                    case 6:
                                        if(userLists.get(6)!=null) {
                                            Glide.with(OrderDetailsPActivity.this).load("http://image.shop.example/" + userLists.get(6).getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_canyu_7);
                                            int isWin = userLists.get(6).getIsWin();
                                            if (isWin==1){
                                                iv_is_z_7.setVisibility(View.VISIBLE);
                                            }else {
                                                iv_is_z_7.setVisibility(View.GONE);
                                            }
                                        }else {
                                            Glide.with(OrderDetailsPActivity.this).load(R.mipmap.default_portrait).into(iv_canyu_7);
                                        }
                                        break;
                                    case 7:
                                        if(userLists.get(7)!=null) {
                                            Glide.with(OrderDetailsPActivity.this).load("http://image.shop.example/" + userLists.get(7).getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_canyu_8);
                                            int isWin = userLists.get(7).getIsWin();
                                            if (isWin==1){
                                                iv_is_z_8.setVisibility(View.VISIBLE);
                                            }else {
                                                iv_is_z_8.setVisibility(View.GONE);
                                            }
                                        }else {
                                            Glide.with(OrderDetailsPActivity.this).load(R.mipmap.default_portrait).into(iv_canyu_8);
                                        }
                                        break;
                                    case 8:
                                        if(userLists.get(8)!=null) {
                                            Glide.with(OrderDetailsPActivity.this).load("http://image.shop.example/" + userLists.get(8).getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_canyu_9);
                                            int isWin = userLists.get(8).getIsWin();
                                            if (isWin==1){
                                                iv_is_z_9.setVisibility(View.VISIBLE);
                                            }else {
                                                iv_is_z_9.setVisibility(View.GONE);
                                            }
                                        }else {
                                            Glide.with(OrderDetailsPActivity.this).load(R.mipmap.default_portrait).into(iv_canyu_9);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }else T.showShort(OrderDetailsPActivity.this,"暂无数据!");
            }else {
                // Reached when the response itself reports failure. The server's message is shown
                // as a toast.
                T.showShort(OrderDetailsPActivity.this,bean.getMsg());
            }
        }

        @Override
        public void onError(String errorBack) {
            // Network or parse errors for the detail request only produce a toast. The page keeps
            // its inflated state and the stored order fields stay unset.
            T.showShort(OrderDetailsPActivity.this,errorBack);
        }
    };

    /**
     * View references used by the detail callback. The status switch toggles their visibility,
     * text and backgrounds.
     */
    CountDownView countdownview;
    TextView t_pin_state;
    TextView tv_p_z_aaa;
    LinearLayout ll_p_ing_l;
    TextView tv_p_buy_ing;
    ImageView iv_left_aaaa;
    ImageView iv_right_kkk;
    RelativeLayout rl_bg_image;
    TextView tv_state_kkk;
    ImageView iv_shop_pict;
    TextView tv_detailes_name;
    TextView tv_pprice_money;
    TextView tv_user_buy_f;
    TextView tv_gift_name;
    TextView tv_gift_url;
    TextView tv_price_aa;
    TextView tv_p_pep_numsss;
    TextView tv_p_user_phone;
    TextView p_user_name;
    TextView tv_p_user_address;
    TextView tv_order_number_f;
    TextView tv_created_time_as;
    TextView tv_pay_way;
    TextView tv_shifu_moneyaaa;
    TextView tv_wei_canncer;
    RelativeLayout rl_show_hind_lskf;
    ImageView iv_hind_showfe;
    ImageView iv_canyu_1;
    ImageView iv_canyu_2;
    ImageView iv_canyu_3;
    ImageView iv_canyu_4;
    ImageView iv_canyu_5;
    ImageView iv_canyu_6;
    ImageView iv_canyu_7;
    ImageView iv_canyu_8;
    ImageView iv_canyu_9;
    ImageView iv_is_z_1;
    ImageView iv_is_z_2;
    ImageView iv_is_z_3;
    ImageView iv_is_z_4;
    ImageView iv_is_z_5;
    ImageView iv_is_z_6;
    ImageView iv_is_z_7;
    ImageView iv_is_z_8;
    ImageView iv_is_z_9;
    TextView tv_delected_order;
    TextView tv_seek_wuliu;
    /**
     * Fetches the order detail. It is created in initView, used once in initData, and stopped in
     * onDestroy.
     */
    private OrderDetailPresenter orderDetailPresenter;
    /**
     * Order id copied from orderInfo. delectedOrder, isDelected and seekorsong send it to the
     * presenters or the next screen, and each of them checks that it is non-empty first.
     */
    private String orderId1;
    private ZhuanRangOrderPre zhuanRangOrderPre;
    private DelectedOrderPre delectedOrderPre;
    /**
     * Defaults to 0 until the detail arrives. With 0, delectedOrder falls through to the delete
     * dialog and seekorsong does nothing.
     */
    private int orderStatus;
    /**
     * Set only by a successful detail response. The share button reads it, and seekorsong passes
     * it on to GiveGiftsActivity.
     */
    private CenterOrderBean.DataBean.OrderInfoBean orderInfo;
    RelativeLayout rl_back_up;
    private String ownCode;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter's onStop pairs with the onCreate called in initView. It runs after
        // super.onDestroy and before the final toast hide.
        orderDetailPresenter.onStop();
        zhuanRangOrderPre.onStop();
        delectedOrderPre.onStop();
        T.hind();
    }
    /**
     * For status 30 this sends a transfer request for orderId1 and shows a "missing parameter"
     * toast if the id is empty. For every other status, including 0 before loading, it asks for
     * delete confirmation.
     */
    public void delectedOrder(View view) {
        if (orderStatus==30){
            //拼中转让申请
            if (!TextUtils.isEmpty(orderId1)){
                zhuanRangOrderPre.getOrderBackData(orderId1);
            }else {
                T.showShort(OrderDetailsPActivity.this,"参数缺失!");
            }
        }else {
            isDelected();
        }
    }

    /**
     * The negative button has no listener, so it only dismisses the dialog. The positive button
     * sends the delete request only when orderId1 is non-empty; with an empty id the tap does
     * nothing. The delete result comes back through backMessView, which closes the page on
     * success.
     */
    private void isDelected() {
        new AlertDialog.Builder(OrderDetailsPActivity.this).setTitle("提示").setMessage("您是否要删除当前订单?")
                .setNegativeButton("取消",null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(orderId1)){
                            delectedOrderPre.getOrderDelected(orderId1);
                        }
                    }
                }).show();
    }
    /**
     * 订单结束后 赠送好友或查看物流
     * @param view
     */
    public void seekorsong(View view) {
        // Status 30 opens GiveGiftsActivity with the whole orderInfo object as an extra, and does
        // nothing if orderInfo is null. Status 31 opens LogisticsIftActivity with the order id.
        // Any other status does nothing.
        if (orderStatus==30) {
            if (orderInfo != null) {
                // 赠送好友
                Intent intent = new Intent(OrderDetailsPActivity.this, GiveGiftsActivity.class);
                intent.putExtra("orderInfo", orderInfo);
                startActivity(intent);
            }
        }else if (orderStatus==31){
            if(!TextUtils.isEmpty(orderId1)){
                //查找快递
                Intent intent = new Intent(OrderDetailsPActivity.this, LogisticsIftActivity.class);
                // The extra key is "ordrtId", spelled as written. The receiving activity must read
                // exactly this key.
                intent.putExtra("ordrtId",orderId1);
                startActivity(intent);
            }
        }
    }

    /**
     * Customer-service dialog. When CALL_PHONE is not yet granted, confirming only requests the
     * permission with request code 1. The call is placed from this handler only when the
     * permission is already held.
     */
    public void iv_service_kefu(View view) {
        new AlertDialog.Builder(OrderDetailsPActivity.this).setTitle("客服").setMessage("如对此订单有疑问请联系客服!")
                .setNegativeButton("取消",null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(OrderDetailsPActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(OrderDetailsPActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            call();
                        }
                    }
                }).show();
    }
    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which requires the
     * CALL_PHONE permission.
     */
    private void call() {
        // If the permission is revoked between the check and this call, startActivity throws
        // SecurityException. It is caught and printed, so the activity stays open and no call is
        // made.
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        } catch (SecurityException se) {
            se.printStackTrace();
        }
    }
}
