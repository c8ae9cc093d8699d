/*
 * Runs the order confirmation and payment screen: it shows a product, a delivery address and the
 * user's balance, then submits the order and drives payment. initView reads the intent extras and
 * picks one of three product sources: a sku lookup when no goods_id is given, a bargain detail
 * when bargain is set, or a goods detail otherwise. initData then fetches the default address and
 * the balance. Whichever product reply arrives sets prdddice, which the balance toggle and the
 * submit methods compare with balance_money. Each order goes out as a balance-only deduction, an
 * Alipay order or a WeChat order, and every successful path ends on PaymentSuccessActivity with
 * orderIdPay and isAppOrXiaoChengXu.
 */
package com.veltatec.projects.tycb.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.AddressBean;
import com.veltatec.projects.tycb.bean.AppDiKouBean;
import com.veltatec.projects.tycb.bean.AppPayBean;
import com.veltatec.projects.tycb.bean.AppWxBean;
import com.veltatec.projects.tycb.bean.BargainDetailBean;
import com.veltatec.projects.tycb.bean.CenterUserBean;
import com.veltatec.projects.tycb.bean.DefaultBean;
import com.veltatec.projects.tycb.bean.PayBackBean;
import com.veltatec.projects.tycb.bean.PayResult;
import com.veltatec.projects.tycb.bean.ShopDetailBean;
import com.veltatec.projects.tycb.bean.ShopDetailsBean;
import com.veltatec.projects.tycb.bean.StartDiKouBean;
import com.veltatec.projects.tycb.bean.StartPayBean;
import com.veltatec.projects.tycb.bean.StartWhatBean;
import com.veltatec.projects.tycb.bean.WXBackBean;
import com.veltatec.projects.tycb.bean.YuEDiKBean;
import com.veltatec.projects.tycb.presenter.AppDiKouPre;
import com.veltatec.projects.tycb.presenter.AppPayPre;
import com.veltatec.projects.tycb.presenter.AppWxPre;
import com.veltatec.projects.tycb.presenter.BargainDetailPre;
import com.veltatec.projects.tycb.presenter.DefaultPresnter;
import com.veltatec.projects.tycb.presenter.DetailsPresenter;
import com.veltatec.projects.tycb.presenter.FaQiDiKouPre;
import com.veltatec.projects.tycb.presenter.FaQiPayPre;
import com.veltatec.projects.tycb.presenter.FaQiWxChatPre;
import com.veltatec.projects.tycb.presenter.PayBackPre;
import com.veltatec.projects.tycb.presenter.ShopDetailPresenter;
import com.veltatec.projects.tycb.presenter.StartKanJiaDPre;
import com.veltatec.projects.tycb.presenter.StartKanJiaPPre;
import com.veltatec.projects.tycb.presenter.StartKanJiaWPre;
import com.veltatec.projects.tycb.presenter.UserCenterPrenenter;
import com.veltatec.projects.tycb.presenter.WXPayPre;
import com.veltatec.projects.tycb.presenter.YuDiKouPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.DialogHelper;
import com.veltatec.projects.tycb.utils.Route;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.AppDiKouView;
import com.veltatec.projects.tycb.view.AppPayView;
import com.veltatec.projects.tycb.view.AppWxView;
import com.veltatec.projects.tycb.view.BargainDetailView;
import com.veltatec.projects.tycb.view.DefaultAddressView;
import com.veltatec.projects.tycb.view.DetailsShopView;
import com.veltatec.projects.tycb.view.PayBackBeanView;
import com.veltatec.projects.tycb.view.ShopDetailView;
import com.veltatec.projects.tycb.view.StartDiKouView;
import com.veltatec.projects.tycb.view.StartPayView;
import com.veltatec.projects.tycb.view.StartWchatView;
import com.veltatec.projects.tycb.view.UserCenterView;
import com.veltatec.projects.tycb.view.WXBackBeanView;
import com.veltatec.projects.tycb.view.YuDiKouView;
import com.veltatec.projects.tycb.widget.T;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Payment has three ways to finish here: deduction replies open the success screen directly,
 * Alipay results come back through mHandler, and WeChat results come back through confirmLiveData.
 */
public class ConfirmOrderActivity extends AppCompatActivity {
    /**
     * Each presenter is built, started and bound to one of the view callbacks below in initView,
     * and stopped in onDestroy. Several presenters share one callback, because their replies have
     * the same shape.
     */
    private DetailsPresenter detailsPresenter;
    private DefaultPresnter defaultPresnter;
    private ShopDetailPresenter detailPresenter;
    private UserCenterPrenenter userCenterPrenenter;
    private WXPayPre wxPayPre;
    private PayBackPre payBackPre;
    private YuDiKouPre yuDiKouPre;
    private AppDiKouPre appDiKouPre;
    private AppPayPre appPayPre;
    private AppWxPre appWxPre;
    private FaQiDiKouPre faQiDiKouPre;
    private FaQiPayPre faQiPayPre;
    private FaQiWxChatPre faQiWxChatPre;
    private StartKanJiaDPre startKanJiaDPre;
    private StartKanJiaPPre startKanJiaPPre;
    private StartKanJiaWPre startKanJiaWPre;
    private BargainDetailPre bargainDetailPre;
    @BindView(R.id.topicsHeadToolbar)
    TopicsHeadToolbar topicsHeadToolbar;
    @BindView(R.id.tv_shouhuodis)
    TextView tv_shouhuodis;
    @BindView(R.id.ll_no_shoudhifd)
    LinearLayout ll_no_shoudhifd;
    @BindView(R.id.tv_user_phone_ad)
    TextView tv_user_phone_ad;
    @BindView(R.id.tv_detailes_address)
    TextView tv_detailes_address;
    @BindView(R.id.tv_shouhuo_name)
    TextView tv_shouhuo_name;
    @BindView(R.id.tv_shop_numnsd)
    TextView tv_shop_numnsd;
    @BindView(R.id.shop_name_pic)
    ImageView shop_name_pic;
    @BindView(R.id.tv_shop_name_dlf)
    TextView tv_shop_name_dlf;
    @BindView(R.id.tv_zengp_a)
    TextView tv_zengp_a;
    @BindView(R.id.tv_show_hinds)
    TextView tv_show_hinds;
    @BindView(R.id.tv_p_buy_price)
    TextView tv_p_buy_price;
    @BindView(R.id.tv_prddice_aa)
    TextView tv_prddice_aa;
    @BindView(R.id.tv_yue_mopney)
    TextView tv_yue_mopney;
    @BindView(R.id.iv_is_selectdded_kkk)
    ImageView iv_is_selectdded_kkk;
    @BindView(R.id.et_user_liuyan)
    EditText et_user_liuyan;
    @BindView(R.id.tv_money_num)
    TextView tv_money_num;
    @BindView(R.id.iv_pay_selected)
    ImageView iv_pay_selected;
    @BindView(R.id.iv_is_selected_kkk)
    ImageView iv_is_selected_kkk;
    @BindView(R.id.rl_liuyan_sad)
    RelativeLayout rl_liuyan_sad;
    @BindView(R.id.ll_min_price)
    LinearLayout ll_min_price;
    @BindView(R.id.tv_min_price)
    TextView tv_min_price;
    @BindView(R.id.ll_zeng_pin)
    LinearLayout ll_zeng_pin;
    @BindView(R.id.ll_butie)
    LinearLayout ll_butie;
    /**
     * Tracks whether the balance toggle is on. It is flipped only in the iv_is_selectdded_kkk
     * click branch, together with is_balance.
     */
    private boolean isopen=false;
    /**
     * Id of the chosen delivery address. It comes from the default address reply or from
     * AddressDetailActivity, and 0 means none is chosen, which blocks the pay button.
     */
    private int member_address;
    /**
     * Starts from the sku_id extra (0 if absent). It is replaced by the sku reply's own sku_id and
     * is the only product key sent by xiaochengxu.
     */
    private int sku_id;
    /**
     * Chosen payment channel: "1" for Alipay (the default) and "2" for WeChat. xiaochengxu sends
     * these as "alipay" and "wechatpay"; the other submit methods send them as they are.
     */
    private String pay_type="1";
    /**
     * Either "0" or "1", sent as isDeduction or is_balance. It becomes "1" only when the toggle
     * succeeds, and that requires both balance_money and prdddice to be non-null.
     */
    private String is_balance="0";
    private Dialog mLoadingDialog;
    /**
     * Order id from the latest Alipay or WeChat order reply. It is read later by mHandler and the
     * confirmLiveData observer to open the success screen, so it must be set before the payment
     * result arrives.
     */
    private String orderIdPay;
    /**
     * Set by each submit method to "kanjia", "appp" or "xiao" and passed as the orderType extra to
     * PaymentSuccessActivity.
     */
    private String isAppOrXiaoChengXu;
    /**
     * Holds the last BigDecimal.compareTo result of balance against price (-1, 0 or 1), as set by
     * the toggle.
     */
    private int price;
    /**
     * Balance string from the user centre reply. It stays null until that reply succeeds, and the
     * toggle does nothing while it is null.
     */
    private String balance_money;
    private String goods_id;
    private String goodPeople;
    /**
     * Product price string, set by whichever of the three product replies ran. It is parsed with
     * BigDecimal in the toggle and in the submit methods, so it must be a plain decimal.
     */
    private String prdddice;
    private String goods_type;
    /**
     * A non-empty value puts the screen in bargain mode, both in initView and in the submit
     * dispatch.
     */
    private String bargain;
    /**
     * Passed as joinOrderId by djappcommit. It may be null, and HashMap accepts the null value.
     */
    private String orderId;

    /**
     * Fills the product section in bargain mode. It stores the kjPrice as prdddice, so balance
     * checks use that amount, and it shows the minimum price and the gift name. tv_money_num is
     * not set here.
     */
    BargainDetailView bargainDetailView=new BargainDetailView() {
        @Override
        public void onSuccess(BargainDetailBean bean) {
            if(bean.isSuccess()){
                if(bean.getData()!=null){
                    BargainDetailBean.DataBean data = bean.getData();
                    // getKjPrice is converted with String.valueOf so that prdddice has the same
                    // string form as the other product replies.
                    prdddice = String.valueOf(data.getKjPrice());
                    tv_shop_name_dlf.setText(data.getGoodsName());
                    tv_zengp_a.setText(data.getGiftName());
                    tv_min_price.setText("¥ "+data.getMinPrice());
                    tv_p_buy_price.setText("¥ "+data.getKjPrice());
                    String goodsImgs = data.getGoodsImgs();
                    // The image field is a comma-separated list, and only the first entry is
                    // loaded after the fixed host prefix. For example "a.jpg,b.jpg" loads a.jpg,
                    // and a value without commas loads itself.
                    String[] strings = goodsImgs.split(",");
                    Glide.with(ConfirmOrderActivity.this).load("http://image.shop.example/"+strings[0]).into(shop_name_pic);
                }
            }else{
                T.showShort(ConfirmOrderActivity.this,bean.getMsg());
            }
        }

        @Override
        public void onError(String e) {
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };
    /**
     * Reply to a bargain order paid by WeChat. It stores the order id, then builds a PayReq from
     * the server's pay data and hands it to the WeChat SDK. The outcome is not read here; a
     * success ends through confirmLiveData.
     */
    StartWchatView startWchatView=new StartWchatView() {
        @Override
        public void onSuccess(StartWhatBean bean) {
            hideLoadingDialog();
            if(bean.isSuccess()){
                orderIdPay=bean.getData().getOrderId();
                StartWhatBean.DataBean.PayDataBean payData = bean.getData().getPayData();

                IWXAPI api = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this,null);
                api.registerApp(payData.getAppId());
                PayReq request = new PayReq();
                request.appId = payData.getAppId();
                request.nonceStr = payData.getNonceStr();
                request.packageValue = payData.getPackageValue();
                request.sign = payData.getSign();
                request.partnerId= payData.getPartnerId();
                request.prepayId= payData.getPrepayId();
                // PayReq.timeStamp is a String field, so the numeric timestamp from the reply is
                // converted.
                request.timeStamp=String.valueOf(payData.getTimeStamp());
                api.registerApp(payData.getAppId());
                api.sendReq(request);
            }else{
                hideLoadingDialog();
                T.showShort(ConfirmOrderActivity.this,bean.getMsg());
            }
        }

        @Override
        public void onError(String e) {
            hideLoadingDialog();
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };

    /**
     * Reply to a bargain order paid by Alipay. It stores orderIdPay first, then starts the Alipay
     * SDK with the order string.
     */
    StartPayView startPayView=new StartPayView() {
        @Override
        public void onSuccess(StartPayBean bean) {
            hideLoadingDialog();
            if(bean.isSuccess()){
                orderIdPay=bean.getData().getOrderId();
                String payData = bean.getData().getPayData();
                // An empty order string means there is nothing to pay with, so only the server
                // message is shown and no payment starts.
                if(!TextUtils.isEmpty(payData)){
                    aliPay(payData);
                }else{
                    T.showShort(ConfirmOrderActivity.this,bean.getMsg());
                }
            }else{
                T.showShort(ConfirmOrderActivity.this,bean.getMsg());
            }
        }

        @Override
        public void onError(String e) {
            hideLoadingDialog();
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };
    /**
     * Reply to a bargain order fully covered by the balance. No external payment is needed, so
     * success goes straight to PaymentSuccessActivity and this screen closes.
     */
    StartDiKouView startDiKouView=new StartDiKouView() {
        @Override
        public void onSuccess(StartDiKouBean bean) {
            hideLoadingDialog();
            if(bean.isSuccess()){
                T.showShort(ConfirmOrderActivity.this,bean.getMsg());
                Intent intent = new Intent(ConfirmOrderActivity.this, PaymentSuccessActivity.class);
                intent.putExtra("orderId",bean.getData().getOrderId());
                intent.putExtra("orderType",isAppOrXiaoChengXu);
                startActivity(intent);
                finish();
            }else{
                hideLoadingDialog();
                T.showShort(ConfirmOrderActivity.this,bean.getMsg());
            }
        }

        @Override
        public void onError(String e) {
            hideLoadingDialog();
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };
    /**
     * Shared by appDiKouPre and faQiDiKouPre, so balance-only orders from djappcommit and
     * faqipingou both finish here. The success intent uses the order id from the reply, not
     * orderIdPay.
     */
    AppDiKouView appdikouview=new AppDiKouView() {
        @Override
        public void onSuccess(AppDiKouBean bean) {
            hideLoadingDialog();
            if(bean.isSuccess()){
                T.showShort(ConfirmOrderActivity.this,bean.getMsg());
                Intent intent = new Intent(ConfirmOrderActivity.this, PaymentSuccessActivity.class);
                intent.putExtra("orderId",bean.getData().getOrderId());
                intent.putExtra("orderType",isAppOrXiaoChengXu);
                startActivity(intent);
                finish();
            }else{
                hideLoadingDialog();
                T.showShort(ConfirmOrderActivity.this,bean.getMsg());
            }
        }

        @Override
        public void onError(String e) {
            hideLoadingDialog();
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };
    /**
     * Shared by appWxPre and faQiWxChatPre. It builds the WeChat PayReq from the reply's pay data;
     * completion is then expected through confirmLiveData, which reads the orderIdPay stored here.
     */
    AppWxView appwxview=new AppWxView() {
        @Override
        public void onSuccess(AppWxBean bean) {
            hideLoadingDialog();
            if(bean.isSuccess()){
                orderIdPay=bean.getData().getOrderId();
                AppWxBean.DataBean.PayDataBean payData = bean.getData().getPayData();

                IWXAPI api = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this,null);
                api.registerApp(payData.getAppId());
                PayReq request = new PayReq();
                request.appId = payData.getAppId();
                request.nonceStr = payData.getNonceStr();
                request.packageValue = payData.getPackageValue();
                request.sign = payData.getSign();
                request.partnerId= payData.getPartnerId();
                request.prepayId= payData.getPrepayId();
                request.timeStamp=String.valueOf(payData.getTimeStamp());
                api.registerApp(payData.getAppId());
                api.sendReq(request);
            }else{
                hideLoadingDialog();
                T.showShort(ConfirmOrderActivity.this,bean.getMsg());
            }
        }

        @Override
        public void onError(String e) {
            T.showShort(ConfirmOrderActivity.this,e);
            hideLoadingDialog();
        }
    };
    /**
     * Shared by appPayPre and faQiPayPre. It stores orderIdPay and starts Alipay, whose result is
     * then handled by mHandler.
     */
    AppPayView apppayview=new AppPayView() {
        @Override
        public void onSuccess(AppPayBean bean) {
            hideLoadingDialog();
            if(bean.isSuccess()){
                orderIdPay=bean.getData().getOrderId();
                String payData = bean.getData().getPayData();
                if(!TextUtils.isEmpty(payData)){
                    aliPay(payData);
                }else{
                    T.showShort(ConfirmOrderActivity.this,bean.getMsg());
                }
            }else{
                T.showShort(ConfirmOrderActivity.this,bean.getMsg());
            }
        }

        @Override
        public void onError(String e) {
            hideLoadingDialog();
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };
    /**
     * Reply to a balance-only order on the sku path (xiaochengxu). This bean reports success text
     * through getMessage and the id through getData().getOrder_id(), unlike the goods-based
     * replies.
     */
    YuDiKouView yuedsiouview=new YuDiKouView() {
        @Override
        public void onSuccess(YuEDiKBean bean) {
            hideLoadingDialog();
            if(bean.isSuccess()){
                T.showShort(ConfirmOrderActivity.this,bean.getMessage());
                Intent intent = new Intent(ConfirmOrderActivity.this, PaymentSuccessActivity.class);
                intent.putExtra("orderId",bean.getData().getOrder_id());
                intent.putExtra("orderType",isAppOrXiaoChengXu);
                startActivity(intent);
                finish();
            }else{
                T.showShort(ConfirmOrderActivity.this,bean.getMessage());
            }
        }

        @Override
        public void onError(String e) {
            hideLoadingDialog();
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };
    /**
     * Fills the product section for a normal goods_id order. It stores the pgPrice as prdddice,
     * shows it as both the unit price and the amount due, and shows the subsidy amount.
     */
    DetailsShopView detailsView=new DetailsShopView() {
        @Override
        public void onSuccess(ShopDetailsBean bean) {
            if(bean.isSuccess()){
                if(bean.getData()!=null){
                    ShopDetailsBean.DataBean data = bean.getData();
                    prdddice = data.getPgPrice();
                    tv_shop_name_dlf.setText(data.getGoodsName());
                    tv_p_buy_price.setText("¥ "+data.getPgPrice());
                    tv_prddice_aa.setText("补贴金 ¥ "+data.getSubsidyPrice());
                    String goodsImgs = data.getGoodsImgs();
                    String[] strings = goodsImgs.split(",");
                    Glide.with(ConfirmOrderActivity.this).load("http://image.shop.example/"+strings[0]).into(shop_name_pic);
                    tv_money_num.setText("¥ "+data.getPgPrice());
                }
            }else{
                T.showShort(ConfirmOrderActivity.this,bean.getMsg());
            }
        }

        @Override
        public void onError(String e) {
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };
    /**
     * Reply to an Alipay order on the sku path. Success is decided by code 10000, not by
     * isSuccess, and the Alipay order string is the inner data field.
     */
    PayBackBeanView paybackview=new PayBackBeanView() {
        @Override
        public void onSuccess(PayBackBean bean) {
            hideLoadingDialog();
            if(bean.getCode()==10000){
                PayBackBean.DataBean data = bean.getData();
                // If data is null, nothing further happens except that the loading dialog has
                // already been hidden.
                if(data!=null){
                    orderIdPay=data.getOrder_id();
                    String data1 = data.getData();
                    if(!TextUtils.isEmpty(data1)){
                        aliPay(data1);
                    }else{
                        T.showShort(ConfirmOrderActivity.this,bean.getMessage());
                    }
                }
            }else{
                T.showShort(ConfirmOrderActivity.this,bean.getMessage());
            }
        }

        @Override
        public void onError(String e) {
            hideLoadingDialog();
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };
    /**
     * Reply to a WeChat order on the sku path. Its field names differ from the other WeChat beans
     * (getAppid, getPackageX, getNoncestr), but it builds the same PayReq.
     */
    WXBackBeanView wxpayview=new WXBackBeanView() {
        @Override
        public void onSuccess(WXBackBean bean) {
            hideLoadingDialog();
            if(bean.isSuccess()){
                orderIdPay=bean.getData().getOrder_id();
                WXBackBean.DataBeanX.DataBean data = bean.getData().getData();

                IWXAPI api = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this,null);
                api.registerApp(data.getAppid());
                PayReq request = new PayReq();
                request.appId = data.getAppid();
                request.nonceStr = data.getNoncestr();
                request.packageValue = data.getPackageX();
                request.sign = data.getSign();
                request.partnerId= data.getPartnerid();
                request.prepayId= data.getPrepayid();
                request.timeStamp=String.valueOf(data.getTimestamp());
                api.registerApp(data.getAppid());
                api.sendReq(request);

            }else{
                T.showShort(ConfirmOrderActivity.this,bean.getMessage());
            }
        }

        @Override
        public void onError(String e) {
            hideLoadingDialog();
            T.showShort(ConfirmOrderActivity.this,e);

        }
    };
    /**
     * Stores the balance used by the toggle and the submit methods, and shows it. Until this reply
     * succeeds, balance deduction cannot be switched on.
     */
    UserCenterView userCtenView=new UserCenterView() {
        @Override
        public void onSuccess(CenterUserBean bean) {
            if(bean.isSuccess()){
                balance_money = bean.getData().getBalance_money();
                tv_yue_mopney.setText("余额：¥ "+balance_money);
            }else{
                T.showShort(ConfirmOrderActivity.this,bean.getMessage());
            }
        }

        @Override
        public void onError(String e) {
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };
    /**
     * Fills the product section when no goods_id was passed. Besides prdddice and the amount due,
     * it replaces sku_id with the sku from the reply, and that value is what xiaochengxu later
     * submits.
     */
    ShopDetailView shopDetailView=new ShopDetailView() {
        @Override
        public void onSuccess(ShopDetailBean bean) {
            if(bean.isSuccess()){
                if(bean.getData()!=null){
                    ShopDetailBean.DataBean.GoodsInfoBean goods_info = bean.getData().getGoods_info();
                    tv_shop_name_dlf.setText(goods_info.getGoods_name());
                    prdddice = goods_info.getPrice();
                    tv_p_buy_price.setText("¥ "+goods_info.getPrice());
                    sku_id = goods_info.getSku_id();
                    tv_money_num.setText("¥ "+goods_info.getPrice());
                    String goods_image = goods_info.getGoods_image();
                    String[] strings = goods_image.split(",");
                    Glide.with(ConfirmOrderActivity.this).load("http://image.shop.example/"+strings[0]).into(shop_name_pic);
                }
            }
        }

        @Override
        public void onError(String e) {
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };
    /**
     * Shows the default address when the server returns one; otherwise it shows the empty-address
     * prompt and leaves member_address at 0, so the pay button asks for an address.
     */
    DefaultAddressView defaultview=new DefaultAddressView() {
        @Override
        public void onSuccess(DefaultBean bean) {
            if(bean.isSuccess()){
                if(bean.getData()!=null){
                    ll_no_shoudhifd.setVisibility(View.VISIBLE);
                    tv_shouhuodis.setVisibility(View.GONE);
                    tv_user_phone_ad.setText(bean.getData().getMobile());
                    tv_detailes_address.setText(bean.getData().getFull_address()+" "+bean.getData().getAddress());
                    tv_shouhuo_name.setText(bean.getData().getName());
                    // Setting member_address here is what lets to_pay_price go past its address
                    // check without the user picking one.
                    member_address = bean.getData().getId();
                }else{
                    ll_no_shoudhifd.setVisibility(View.GONE);
                    tv_shouhuodis.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onError(String e) {
            T.showShort(ConfirmOrderActivity.this,e);
        }
    };
    /**
     * Static, so code outside this activity can post a WeChat payment outcome to it. A new
     * instance is created in each initView, and it is observed with this activity's lifecycle.
     */
    public static MutableLiveData<String> confirmLiveData;


    /**
     * setContentView and ButterKnife.bind must come before initView, because initView touches
     * bound views such as the toolbar and the layout sections.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_confirm_order);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // The loading dialog is created before any request starts, so the show and hide calls in
        // the submit paths and reply callbacks find it.
        mLoadingDialog = DialogHelper.getLoadingDialog(this);
        initView();
        initData();
    }

    /**
     * Runs after initView, because both requests need their presenters created and attached there.
     * The address and balance requests are independent of the product request.
     */
    private void initData() {
        defaultPresnter.getDefaultAddress();
        userCenterPrenenter.getUserMessageCerten();
    }

    /**
     * Stops each presenter created in initView. Any new presenter added there needs a matching
     * onStop call here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailsPresenter.onStop();
        defaultPresnter.onStop();
        detailPresenter.onStop();
        userCenterPrenenter.onStop();
        wxPayPre.onStop();
        payBackPre.onStop();
        yuDiKouPre.onStop();
        appDiKouPre.onStop();
        appWxPre.onStop();
        appPayPre.onStop();
        faQiDiKouPre.onStop();
        faQiPayPre.onStop();
        faQiWxChatPre.onStop();
        startKanJiaWPre.onStop();
        startKanJiaDPre.onStop();
        startKanJiaPPre.onStop();
        bargainDetailPre.onStop();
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
        // Replaces the static instance each time, so only the most recently created screen gets
        // posted values.
        confirmLiveData=new MutableLiveData<>();
        confirmLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any non-empty string counts as completion. The success screen then gets
                // orderIdPay from the last WeChat order reply.
                if(!TextUtils.isEmpty(s)){
                    Intent intent = new Intent(ConfirmOrderActivity.this, PaymentSuccessActivity.class);
                    intent.putExtra("orderId",orderIdPay);
                    intent.putExtra("orderType",isAppOrXiaoChengXu);
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Each presenter is created, then onCreate is called, then the view is attached, so its
        // reply callback exists before any request in the mode selection below is sent.
        bargainDetailPre=new BargainDetailPre(this);
        bargainDetailPre.onCreate();
        bargainDetailPre.attachView(bargainDetailView);
        detailsPresenter=new DetailsPresenter(this);
        detailsPresenter.onCreate();
        detailsPresenter.attachView(detailsView);
        defaultPresnter=new DefaultPresnter(this);
        defaultPresnter.onCreate();
        defaultPresnter.attachView(defaultview);
        detailPresenter =new ShopDetailPresenter(this);
        detailPresenter.onCreate();
        detailPresenter.attachView(shopDetailView);
        userCenterPrenenter =new UserCenterPrenenter(this);
        userCenterPrenenter.onCreate();
        userCenterPrenenter.attachView(userCtenView);
        wxPayPre=new WXPayPre(this);
        wxPayPre.onCreate();
        wxPayPre.attachView(wxpayview);
        payBackPre=new PayBackPre(this);
        payBackPre.onCreate();
        payBackPre.attachView(paybackview);
        yuDiKouPre=new YuDiKouPre(this);
        yuDiKouPre.onCreate();
        yuDiKouPre.attachView(yuedsiouview);
        appDiKouPre=new AppDiKouPre(this);
        appDiKouPre.onCreate();
        appDiKouPre.attachView(appdikouview);
        appWxPre=new AppWxPre(this);
        appWxPre.onCreate();
        appWxPre.attachView(appwxview);
        appPayPre=new AppPayPre(this);
        appPayPre.onCreate();
        appPayPre.attachView(apppayview);
        faQiDiKouPre=new FaQiDiKouPre(this);
        faQiDiKouPre.onCreate();
        faQiDiKouPre.attachView(appdikouview);
        startKanJiaDPre=new StartKanJiaDPre(this);
        startKanJiaDPre.onCreate();
        startKanJiaDPre.attachView(startDiKouView);
        faQiPayPre=new FaQiPayPre(this);
        faQiPayPre.onCreate();
        faQiPayPre.attachView(apppayview);
        startKanJiaPPre=new StartKanJiaPPre(this);
        startKanJiaPPre.onCreate();
        startKanJiaPPre.attachView(startPayView);
        faQiWxChatPre=new FaQiWxChatPre(this);
        faQiWxChatPre.onCreate();
        faQiWxChatPre.attachView(appwxview);
        startKanJiaWPre=new StartKanJiaWPre(this);
        startKanJiaWPre.onCreate();
        startKanJiaWPre.attachView(startWchatView);
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ConfirmOrderActivity.this.finish();
            }
        });
        // The extras decide the mode. sku_id defaults to 0 when absent, and the string extras are
        // null when absent.
        sku_id = getIntent().getIntExtra("sku_id",0);
        goods_type = getIntent().getStringExtra("goods_type");
        goods_id = getIntent().getStringExtra("goods_id");
        orderId = getIntent().getStringExtra("orderId");
        goodPeople = getIntent().getStringExtra("goodPeople");
        bargain = getIntent().getStringExtra("bargain");
        // No goods_id means the sku path: the bargain, subsidy and gift rows are hidden, and the
        // product comes from the sku lookup.
        if(goods_id==null){
            topicsHeadToolbar.setMainTitle("确认订单");
            ll_min_price.setVisibility(View.GONE);
            ll_butie.setVisibility(View.GONE);
            ll_zeng_pin.setVisibility(View.GONE);
            detailPresenter.getShccccopDetails(sku_id);
        }else{
            ll_butie.setVisibility(View.VISIBLE);
            ll_zeng_pin.setVisibility(View.VISIBLE);
            // Bargain mode hides the buyer message box, the subsidy row and the quantity text, and
            // shows the hint and the minimum price. startKanJia likewise sends no buyerMessage.
            if(!TextUtils.isEmpty(bargain)){
                topicsHeadToolbar.setMainTitle("您正在发起砍价");
                rl_liuyan_sad.setVisibility(View.GONE);
                ll_butie.setVisibility(View.GONE);
                tv_show_hinds.setVisibility(View.VISIBLE);
                ll_min_price.setVisibility(View.VISIBLE);
                tv_shop_numnsd.setVisibility(View.GONE);
                bargainDetailPre.getBargainDetailes(goods_id);
            }else{
                topicsHeadToolbar.setMainTitle("确认订单");
                rl_liuyan_sad.setVisibility(View.VISIBLE);
                ll_butie.setVisibility(View.VISIBLE);
                tv_show_hinds.setVisibility(View.GONE);
                ll_min_price.setVisibility(View.GONE);
                tv_shop_numnsd.setVisibility(View.VISIBLE);
                detailsPresenter.getDetailsshaop(goods_id);
            }
        }

    }
    /**
     * Shows the dialog with whatever text it already has.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }

    }

    /**
     * Sets the tv_load_dialog text inside the dialog before showing it, so the message appears in
     * the same dialog instance.
     */
    public void showLoadingDialog(String msg) {
        if (mLoadingDialog != null) {
            TextView tv =  mLoadingDialog.findViewById(R.id.tv_load_dialog);
            tv.setText(msg);
            mLoadingDialog.show();
        }

    }

    /**
     * Dismisses only when the dialog is showing, so callbacks that call it twice in a row do no
     * harm.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }

    }
    /**
     * Starts Alipay with the server's order string on a new thread; the result comes back as a
     * message with what 123 to mHandler.
     */
    private void aliPay(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 runs on this worker thread rather than the main thread, and its result map
                // is passed to the handler so that views are only touched on the main thread.
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = 123;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can start activities and show messages.
     */
    @SuppressLint("HandlerLeak")
    public final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 123 is the tag aliPay puts on its result message; any other code is
                // ignored.
                case 123:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        T.showShort(ConfirmOrderActivity.this, "支付成功");
                        Intent intent = new Intent(ConfirmOrderActivity.this, PaymentSuccessActivity.class);
                        intent.putExtra("orderId",orderIdPay);
                        intent.putExtra("orderType",isAppOrXiaoChengXu);
                        startActivity(intent);
                        finish();
                    } else {
                        T.showShort(ConfirmOrderActivity.this, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles address selection, the balance toggle, the payment channel choice and the pay
     * button.
     */
    @OnClick({R.id.rl_addd_adssssssdress, R.id.iv_is_selectdded_kkk, R.id.rl_apply_pay, R.id.rl_wei_pay, R.id.to_pay_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_addd_adssssssdress:
                Intent intent = new Intent(ConfirmOrderActivity.this, AddressDetailActivity.class);
                // Request code 22 is matched in onActivityResult, which takes the chosen address
                // from the returned intent.
                startActivityForResult(intent,22);
                break;
            case R.id.iv_is_selectdded_kkk:
                if(!isopen){
                    // The toggle stays off until both the balance and a product price have
                    // arrived, which keeps the BigDecimal parsing below from seeing null.
                    if(balance_money==null||prdddice==null){
                        break;
                    }
                    isopen=true;
                    is_balance="1";
                    iv_is_selectdded_kkk.setBackgroundResource(R.mipmap.open_yue);
                    // This needs balance_money from the user-centre reply and prdddice from
                    // whichever product reply ran. A non-numeric value makes the
                    // BigDecimal constructor throw here.
                    BigDecimal pow1 = new BigDecimal(balance_money);
                    BigDecimal pow2 = new BigDecimal(prdddice);
                    // BigDecimal.compareTo returns exactly -1, 0 or 1, so the three cases cover
                    // every result. Example: balance "30.5" against price "99" gives -1, so the
                    // amount due is 99 - 30.5 = 68.50; balance "100" gives 1, so the amount due
                    // shows 0.00.
                    price = pow1.compareTo(pow2);
                    switch (price) {
                        case -1:
                            BigDecimal subtract = pow2.subtract(pow1);
                            // Rounds to two decimal places with rounding mode 4, which is
                            // ROUND_HALF_UP in BigDecimal. For example, 12.345 becomes 12.35.
                            BigDecimal bigDecimal1 = subtract.setScale(2, 4);
                            tv_money_num.setText("¥ "+bigDecimal1);
                            break;
                        case 0:
                            tv_money_num.setText("¥ " + "0.00");
                            break;
                        case 1:
                            tv_money_num.setText("¥ " + "0.00");
                            break;
                    }
                }else{
                    // Turning the toggle off restores the full price as the amount due and sets
                    // is_balance back to "0".
                    isopen=false;
                    is_balance="0";
                    iv_is_selectdded_kkk.setBackgroundResource(R.mipmap.close_kskd);
                    tv_money_num.setText("¥"+prdddice);

                }
                break;
            case R.id.to_pay_price:
                // A click rejected by Route.isFastClick is ignored entirely, so no second order
                // goes out from a double tap.
                if(Route.isFastClick()){
                    return;
                }
                // The address check comes first. pay_type starts as "1" and is only ever set to
                // "1" or "2", so the second check only matters if that changes.
                if(member_address==0){
                    T.showShort(this,"请选择收货地址");
                }else if(TextUtils.isEmpty(pay_type)){
                    T.showShort(this,"请选择支付方式！");
                } else{
                    // With a goods_id, goodPeople takes priority over bargain and decides the
                    // order type; without one, the sku path is used. The loading dialog is shown
                    // before dispatch and hidden by the reply callbacks.
                    if(goods_id!=null){
                        showLoadingDialog("正在支付中···");
                        if(!TextUtils.isEmpty(goodPeople)){
                            faqipingou();
                        }else if(!TextUtils.isEmpty(bargain)){
                            startKanJia();
                        } else{
                            djappcommit();
                        }
                    }else{
                        showLoadingDialog("正在支付中···");
                        xiaochengxu();
                    }
                }
                break;
            // Selects Alipay and swaps the two selection icons.
            case R.id.rl_apply_pay:
                iv_pay_selected.setBackground(getResources().getDrawable(R.mipmap.selected_true));
                iv_is_selected_kkk.setBackground(getResources().getDrawable(R.mipmap.unselect_canner));
                pay_type="1";
                break;
            // Selects WeChat and swaps the two selection icons.
            case R.id.rl_wei_pay:
                iv_is_selected_kkk.setBackground(getResources().getDrawable(R.mipmap.selected_true));
                iv_pay_selected.setBackground(getResources().getDrawable(R.mipmap.unselect_canner));
                pay_type="2";
                break;
        }
    }

    /**
     * Submits a bargain order. It sends goods, deduction flag and address, but no buyer message,
     * since the message box is hidden in bargain mode.
     */
    private void startKanJia() {
        isAppOrXiaoChengXu="kanjia";
        Map<String,String> map=new HashMap<>();
        map.put("goodsId",goods_id);
        map.put("isDeduction",is_balance);
        map.put("addressId",String.valueOf(member_address));
        // With deduction on and a balance at least equal to the price, for example "50.00" against
        // "49.90", a deduction-only request without payType is sent. A smaller balance still sends
        // isDeduction "1", together with the chosen channel.
        if(is_balance.equals("1")){
            BigDecimal pow1 = new BigDecimal(balance_money);
            BigDecimal pow2 = new BigDecimal(prdddice);
            if(pow1.compareTo(pow2)>=0){
                startKanJiaDPre.getStartKanJiaD(map);
            }else{
                if(pay_type.equals("1")){
                    map.put("payType","1");
                    startKanJiaPPre.getStartKanJiaP(map);
                }else{
                    map.put("payType","2");
                    startKanJiaWPre.getStartKanJiaW(map);
                }
            }
        }else{
            if(pay_type.equals("1")){
                map.put("payType","1");
                startKanJiaPPre.getStartKanJiaP(map);
            }else{
                map.put("payType","2");
                startKanJiaWPre.getStartKanJiaW(map);
            }
        }
    }

    /**
     * Takes the address returned by AddressDetailActivity and shows it in place of the default.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent leaves the previous address and member_address as they were. The extra is
        // cast to the address list item type, so the other screen must put that type under
        // "addressBeans".
        if(requestCode==22&&data!=null){
            ll_no_shoudhifd.setVisibility(View.VISIBLE);
            tv_shouhuodis.setVisibility(View.GONE);
            AddressBean.DataBean.ListBean addressBean = (AddressBean.DataBean.ListBean) data.getSerializableExtra("addressBeans");
            tv_user_phone_ad.setText(addressBean.getMobile());
            tv_detailes_address.setText(addressBean.getFull_address()+" "+addressBean.getAddress());
            tv_shouhuo_name.setText(addressBean.getName());
            member_address=addressBean.getId();
        }
    }

    /**
     * Submits an order when goodPeople is set. It shares reply callbacks with djappcommit, so the
     * success paths are the same, and it marks the order type as "appp".
     */
    private void faqipingou() {
        isAppOrXiaoChengXu="appp";
        Map<String,String> map=new HashMap<>();
        map.put("goodsId",goods_id);
        map.put("isDeduction",is_balance);
        // goodPeople is sent as given, and it is non-empty, because onViewClicked only calls this
        // method in that case.
        map.put("goodPeople",goodPeople);
        map.put("buyerMessage",et_user_liuyan.getText().toString().trim());
        map.put("addressId",String.valueOf(member_address));
        if(is_balance.equals("1")){
            BigDecimal pow1 = new BigDecimal(balance_money);
            BigDecimal pow2 = new BigDecimal(prdddice);
            if(pow1.compareTo(pow2)>=0){
                faQiDiKouPre.getFaQiDiKou(map);
            }else{
                if(pay_type.equals("1")){
                    map.put("payType","1");
                    faQiPayPre.getFaQiPay(map);
                }else{
                    map.put("payType","2");
                    faQiWxChatPre.getFaQiWxChat(map);
                }
            }
        }else{
            if(pay_type.equals("1")){
                map.put("payType","1");
                faQiPayPre.getFaQiPay(map);
            }else{
                map.put("payType","2");
                faQiWxChatPre.getFaQiWxChat(map);
            }
        }
    }

    /**
     * Submits a normal goods_id order. The empty check catches an empty string, since the caller
     * already ensures goods_id is not null.
     */
    private void djappcommit() {
        if(TextUtils.isEmpty(goods_id)){
            T.showShort(this,"商品参数缺失，请返回重试！");
        }else{
            isAppOrXiaoChengXu="appp";
            Map<String,String> map=new HashMap<>();
            map.put("goodsId",goods_id);
            map.put("isDeduction",is_balance);
            // orderId comes straight from the intent and may be null when no order is being
            // joined.
            map.put("joinOrderId",orderId);
            map.put("buyerMessage",et_user_liuyan.getText().toString().trim());
            map.put("addressId",String.valueOf(member_address));
            if(is_balance.equals("1")){
                BigDecimal pow1 = new BigDecimal(balance_money);
                BigDecimal pow2 = new BigDecimal(prdddice);
                if(pow1.compareTo(pow2)>=0){
                    appDiKouPre.getJonerDiKou(map);
                }else{
                    if(pay_type.equals("1")){
                        map.put("payType","1");
                        appPayPre.getJonerPayZhi(map);
                    }else{
                        map.put("payType","2");
                        appWxPre.getJonerWxChat(map);
                    }
                }
            }else{
                if(pay_type.equals("1")){
                    map.put("payType","1");
                    appPayPre.getJonerPayZhi(map);
                }else{
                    map.put("payType","2");
                    appWxPre.getJonerWxChat(map);
                }
            }
        }
    }

    /**
     * Submits a sku-path order. It uses snake_case keys and sends the channel as "alipay" or
     * "wechatpay" where the goods-based methods use "1" or "2".
     */
    private void xiaochengxu() {
        if(TextUtils.isEmpty(String.valueOf(sku_id))){
            T.showShort(this,"商品参数缺失，请返回重试！");
        }else{
            isAppOrXiaoChengXu="xiao";
            Map<String,String> map=new HashMap<>();
            map.put("sku_id", String.valueOf(sku_id));
            map.put("is_balance",is_balance);
            map.put("buyer_message",et_user_liuyan.getText().toString().trim());
            map.put("member_address",String.valueOf(member_address));
            // goods_type is sent only when the intent supplied a non-empty value.
            if(!TextUtils.isEmpty(goods_type)){
                map.put("goods_type",goods_type);
            }
            // Same split as the other submit methods: a balance at least equal to the price sends
            // a deduction-only request through yuDiKouPre, and a smaller balance uses the chosen
            // channel with is_balance "1".
            if(is_balance.equals("1")){
                BigDecimal pow1 = new BigDecimal(balance_money);
                BigDecimal pow2 = new BigDecimal(prdddice);
                if(pow1.compareTo(pow2)>=0){
                    yuDiKouPre.getResultData(map);
                }else{
                    if(pay_type.equals("1")){
                        map.put("pay_type","alipay");
                        payBackPre.getPayBackResult(map);
                    }else{
                        map.put("pay_type","wechatpay");
                        wxPayPre.getWxPayResult(map);
                    }
                }
            }else{
                if(pay_type.equals("1")){
                    map.put("pay_type","alipay");
                    payBackPre.getPayBackResult(map);
                }else{
                    map.put("pay_type","wechatpay");
                    wxPayPre.getWxPayResult(map);
                }
            }
        }
    }
}
