/*
 * Shows a payment-success screen with two exits: going back to the home screen through a shared
 * static live-data object, or opening the detail screen for the order just paid. The order id and
 * order type arrive as intent extras and are read once in onCreate; the order type picks which
 * detail activity is started and in what form the id is passed on.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

public class PaymentSuccessActivity extends AppCompatActivity {
    /**
     * Package-visible so the generated binding class can assign it; it is null until
     * ButterKnife.bind runs.
     */
    TopicsHeadToolbar topicsHeadToolbar;
    private String orderId;
    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this.getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_payment_success);
        TActivityManager.getInstance().addActivity(this);
        // Must follow setContentView, because the lookup searches the inflated views, and precede
        // initView, which dereferences the toolbar.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The live data is static on MainActivity, so observers tied to this activity are removed
        // here; the null check allows for it never having been created.
        if (MainActivity.liveData != null) {
            MainActivity.liveData.removeObservers(this);
        }
    }

    private void initData() {
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");
    }

    private void initView() {
        topicsHeadToolbar.setMainTitle("支付成功");
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentSuccessActivity.this.finish();
            }
        });
    }

    /**
     * 功能：返回主页
     */
    public void to_back_homepage(View view) {
        // postValue queues the string for delivery on the main thread, so finish runs before
        // observers receive it; the string's meaning is set by whoever observes the live data.
        MainActivity.liveData.postValue("150");
        finish();
    }

    /**
     * 功能：查看订单
     */
    public void tv_seek_order(View view) {
        // An order type matching none of the three cases opens nothing and leaves the screen as it
        // is.
        switch (orderType) {
            case "appp":
                Intent intent = new Intent(this, OrderDetailsPActivity.class);
                intent.putExtra("orderid", orderId);
                startActivity(intent);
                break;
            case "xiao":
                // Only this branch converts the id, so OrderDetailActivity receives an int extra
                // while the other two screens receive the string; a non-numeric id makes parseInt
                // throw NumberFormatException.
                int realorderid = Integer.parseInt(orderId);
                Intent intent1 = new Intent(this, OrderDetailActivity.class);
                intent1.putExtra("orderid", realorderid);
                startActivity(intent1);
                break;
            case "kanjia":
                Intent intent2 = new Intent(this, BargainDetaikesActivity.class);
                intent2.putExtra("orderid", orderId);
                startActivity(intent2);
                break;
        }
    }
}
