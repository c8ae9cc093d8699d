/*
 * Shows the new-user gift bag offer. On creation it builds a NewGiftBagPre, attaches a callback to
 * it and requests the gift goods. A successful reply stores the goods info. The buy handler later
 * reads that info to open ConfirmOrderActivity with the item's sku id; before a reply arrives, or
 * after a failed one, buying only shows a toast. Pending toasts are hidden when the page pauses,
 * stops or is destroyed.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.NewGiftBagBean;
import com.veltatec.projects.tycb.presenter.NewGiftBagPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.view.NewGiftBagView;
import com.veltatec.projects.tycb.widget.T;

/**
 * 新手专享活动
 */
public class NewGiftBagActivity extends AppCompatActivity {


    private NewGiftBagPre newGiftBagPre;
    /**
     * Null until a successful response arrives; iv_go_buy treats null as "offer not available".
     */
    private NewGiftBagBean.DataBean.GoodsInfoBean goods_info;//商品信息



    /**
     * 获取礼包商品信息
     */
    NewGiftBagView newGiftBagView = new NewGiftBagView() {
        @Override
        public void onSuccess(NewGiftBagBean newGiftBagBean) {
            // On a failed flag the server message is toasted, and goods_info keeps whatever it
            // held before.
            if (newGiftBagBean.isSuccess()) {

                NewGiftBagBean.DataBean data = newGiftBagBean.getData();
                goods_info = data.getGoods_info();

            } else {
                T.showShort(NewGiftBagActivity.this, newGiftBagBean.getMessage());
            }
        }

        @Override
        public void onError(String extraMsg) {
            T.showShort(NewGiftBagActivity.this, extraMsg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //浅色模式
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_new_gift_bag);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);

        // initView must run first, because initData uses the presenter that initView creates.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        newGiftBagPre.onStop();
        T.hind();
    }


    private void initView() {

        newGiftBagPre = new NewGiftBagPre(this);
        newGiftBagPre.onCreate();
        // The callback is attached before initData sends any request, so the first reply already
        // has a receiver.
        newGiftBagPre.attachView(newGiftBagView);

    }

    private void initData() {
        newGiftBagPre.getNewGiftBag();

    }

    /**
     * 立即购买
     */
    public void iv_go_buy(View v) {
        if (goods_info != null) {
            int sku_id = goods_info.getSku_id();
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            intent.putExtra("sku_id", sku_id);
            intent.putExtra("goods_type", "lbgoods");
            startActivity(intent);
            // Finishing here means Back from the order confirmation page does not return to this
            // offer page.
            finish();
        } else {
            T.showShort(NewGiftBagActivity.this, "活动太火爆了,稍后再试！");
        }
    }


    /**
     * 结束页面
     */
    public void back_finish(View v) {
        finish();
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
}
