/*
 * Shows the details of one prize win, identified by the "winnerId" intent extra, and lets the user
 * confirm a delivery address for it. onCreate binds the views. initView then creates and attaches
 * two presenters, and initData asks the WinnerPresenter for the win. The answer arrives in
 * winnerView.onSuccess, which parses two JSON strings from the response with Gson and fills the
 * views. It also keeps the address id, which sure_address later sends with winnerId through
 * UpAddressPre, and a successful update closes the screen.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.AddressInfoBean;
import com.veltatec.projects.tycb.bean.JiangPinBean;
import com.veltatec.projects.tycb.bean.UpAddressBean;
import com.veltatec.projects.tycb.bean.WinnerBean;
import com.veltatec.projects.tycb.presenter.UpAddressPre;
import com.veltatec.projects.tycb.presenter.WinnerPresenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.view.UpAddressView;
import com.veltatec.projects.tycb.view.WinnerView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class RecoderDetailesActivity extends AppCompatActivity {
    @BindView(R.id.tv_qihao_number)
    TextView tv_qihao_number;

    @BindView(R.id.zhong_number_sfgf)
    TextView zhong_number_sfgf;

    @BindView(R.id.ll_address_aksjd)
    LinearLayout ll_address_aksjd;
    @BindView(R.id.tv_add_shou_address)
    TextView tv_add_shou_address;

    @BindView(R.id.tv_name_aksjhdf)
    TextView tv_name_aksjhdf;
    @BindView(R.id.tv_asdfmpible)
    TextView tv_asdfmpible;
    @BindView(R.id.tv_detailes_addressss)
    TextView tv_detailes_addressss;
    @BindView(R.id.iv_zhonsgd_shopnsd)
    ImageView iv_zhonsgd_shopnsd;
    @BindView(R.id.tv_jiang_name_pin)
    TextView tv_jiang_name_pin;
    /**
     * Set only when a win response carries address JSON; until then it stays null and sure_address
     * refuses to send.
     */
    private String addressId;
    /**
     * Read from the intent in initView before initData runs, so the first request can use it.
     */
    private String winnerId;

    private UpAddressPre upAddressPre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_recoder_detailes);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are created in initView, so onDestroy relies on onCreate having reached
        // initView.
        winnerPresenter.onStop();
        upAddressPre.onStop();
        T.hind();
    }

    private void initView() {
        // Read before the presenters are built, because initData needs it straight after initView.
        winnerId = getIntent().getStringExtra("winnerId");
        winnerPresenter = new WinnerPresenter(this);
        winnerPresenter.onCreate();
        // The presenter is started with onCreate before a view is attached, and its results are
        // delivered to winnerView below.
        winnerPresenter.attachView(winnerView);

        upAddressPre = new UpAddressPre(this);
        upAddressPre.onCreate();
        upAddressPre.attachView(upAddressView);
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

    private void initData() {
        // TextUtils.isEmpty is true for both null and an empty string, so a missing extra sends no
        // request and only passes a message to T.showShort.
        if (!TextUtils.isEmpty(winnerId)) {
            winnerPresenter.getZhongJiangDestfdj(winnerId);
        } else {
            T.showShort(RecoderDetailesActivity.this, "参数缺失!");
        }

    }

    private WinnerPresenter winnerPresenter;
    /**
     * Receives the win-details result; a response with isSuccess false only hands its message to
     * T.showShort.
     */
    WinnerView winnerView = new WinnerView() {
        @Override
        public void onSuccess(WinnerBean winnerBean) {
            if (winnerBean.isSuccess()) {
                String addressInfo = winnerBean.getData().getAddressInfo();
                String pointLotteryInfo = winnerBean.getData().getPointLotteryInfo();
                Gson gsos = new Gson();
                // The prize details come as a JSON string inside the response, so they are parsed
                // separately into JiangPinBean for the image and name.
                JiangPinBean jiangPinBean = gsos.fromJson(pointLotteryInfo, JiangPinBean.class);
                Glide.with(RecoderDetailesActivity.this)
                        .load("http://image.example/" + jiangPinBean.getGoodsImg())
                        .into(iv_zhonsgd_shopnsd);
                tv_jiang_name_pin.setText(jiangPinBean.getLotteryName());

                String addressJson = winnerBean.getData().getAddressInfo();
                // The address fields are filled only when address JSON is present; otherwise they
                // keep their layout text and addressId stays unset.
                if (!TextUtils.isEmpty(addressJson)) {
                    AddressInfoBean addressInfoBean = gsos.fromJson(addressJson, AddressInfoBean.class);
                    // String concatenation turns the id into text for the request map, so an id of
                    // 42 becomes "42".
                    addressId = addressInfoBean.getId() + "";
                    tv_name_aksjhdf.setText(addressInfoBean.getName());
                    tv_asdfmpible.setText(addressInfoBean.getMobile());
                    // The full address and the detail address are joined with a single space.
                    tv_detailes_addressss.setText(addressInfoBean.getFullAddress() + " " + addressInfoBean.getAddress());
                }
                // Exactly one of the two views is visible: the address block when an address
                // exists, the add-address view when it does not.
                if (TextUtils.isEmpty(addressInfo)) {
                    ll_address_aksjd.setVisibility(View.GONE);
                    tv_add_shou_address.setVisibility(View.VISIBLE);
                } else {
                    ll_address_aksjd.setVisibility(View.VISIBLE);
                    tv_add_shou_address.setVisibility(View.GONE);
                }
                // The lottery id is shown after a fixed label prefix.
                tv_qihao_number.setText("期号：" + winnerBean.getData().getPointLotteryId());
                zhong_number_sfgf.setText(winnerBean.getData().getWinCode() + "");
            } else {
                T.showShort(RecoderDetailesActivity.this, winnerBean.getMsg());
            }
        }

        @Override
        public void onError(String throwable) {
            T.showShort(RecoderDetailesActivity.this, throwable);
        }
    };

    /**
     * Takes a View so it can act as a click handler, and confirms the shown address for this win.
     */
    public void sure_address(View view) {
        // Both ids must be present; addressId exists only after a win response that included an
        // address.
        if (!TextUtils.isEmpty(addressId) && !TextUtils.isEmpty(winnerId)){
            updatasdfjkd(addressId, winnerId);
        }else {
            T.showShort(RecoderDetailesActivity.this, "参数错误!");
        }
    }

    /**
     * Builds the two-key request map that UpAddressPre sends.
     */
    private void updatasdfjkd(String addressId, String winnerId){
        Map<String,String> stringMap = new HashMap<>();
        stringMap.put("addressId",addressId);
        stringMap.put("winnerId",winnerId);
        upAddressPre.getUpAddrerssDatas(stringMap);
    }

    /**
     * On success the server message is passed on and the screen finishes; on failure the message
     * is passed on and the screen stays open.
     */
    UpAddressView upAddressView = new UpAddressView() {
        @Override
        public void onSuccess(UpAddressBean upAddressBean){
            if (upAddressBean.isSuccess()){
                T.showShort(RecoderDetailesActivity.this, upAddressBean.getMsg());
                finish();
            }else {
                T.showShort(RecoderDetailesActivity.this, upAddressBean.getMsg());
            }
        }

        @Override
        public void onError(String throwable) {
            T.showShort(RecoderDetailesActivity.this, throwable);
        }
    };

}
