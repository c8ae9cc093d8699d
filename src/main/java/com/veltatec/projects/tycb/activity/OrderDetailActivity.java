/*
 * Shows one order's details. It reads the order id from the "orderid" extra and asks an
 * OrderDetailPre for that order. From the reply it fills the receiver, goods count, amount, order
 * number, times, payment method and delivery method, and lists the goods through a ListViewAdapter
 * in a MyListView. The logistics button reuses the stored order id to open LogisticsIftActivity.
 * initView creates and attaches the presenter, so it must run before initData sends the request.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.ListViewAdapter;
import com.veltatec.projects.tycb.bean.OrderDetailBean;
import com.veltatec.projects.tycb.presenter.OrderDetailPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.ScreenUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.OrderDetailView;
import com.veltatec.projects.tycb.widget.MyListView;
import com.veltatec.projects.tycb.widget.T;

import java.util.List;

/**
 *订单详情
 */
public class OrderDetailActivity extends AppCompatActivity {

    TopicsHeadToolbar topicsHeadToolbar;
    TextView tv_namm_sjkfj;
    TextView tv_name_phone;
    TextView tv_detailes_sjf;

    TextView tv_shang_numdfs;
    MyListView my_lv_view;
    TextView tv_fukuan_money;
    TextView tv_zhifu_times;//支付时间
    TextView tv_xia_time_sdf;//下单时间
    TextView tv_order_number;//单号

    TextView tv_pay_way;//支付方式
    TextView tv_peis_way;//配送方式
    /**
     * Zero when the extra is missing, because that is the getIntExtra default used in initData;
     * the zero is still sent in the request.
     */
    private int order_id;//订单id

    private OrderDetailPre orderDetailPre;

    OrderDetailView orderdetsdView = new OrderDetailView() {
        @Override
        public void onSuccess(OrderDetailBean orderDetailBean) {
            if (orderDetailBean.isSuccess()){

                OrderDetailBean.DataBean data = orderDetailBean.getData();

                if (data != null){

                    data.getOrder_id();

                    tv_namm_sjkfj.setText(data.getName());
                    tv_name_phone.setText(data.getMobile());
                    // The two address parts are joined with no separator.
                    tv_detailes_sjf.setText(data.getFull_address()+data.getAddress());

                    // For example, a goods count of 3 gives "共 3 件商品 实付:".
                    tv_shang_numdfs.setText("共 " + data.getGoods_num() + " 件商品"+" 实付:");
                    // Prefixes the amount with the yuan sign and a space.
                    tv_fukuan_money.setText("\u00A5 " + data.getGoods_money());

                    // Appending "" turns the value into a String for setText whatever its type; a
                    // null value shows as "null".
                    tv_order_number.setText(data.getOrder_no() + "");
                    tv_xia_time_sdf.setText(data.getOrder_create_time() + "");

                    tv_zhifu_times.setText(data.getOrder_pay_time() + "");

                    // Only three codes are mapped. Any other non-empty code leaves the payment
                    // text as it already was, and a null or empty code shows 未知.
                    String pay_type = data.getPay_type();
                    if (!TextUtils.isEmpty(pay_type)){
                        switch (pay_type){
                            case "wechatpay": //微信支付
                                tv_pay_way.setText("微信支付");
                                break;
                            case "alipay":  //支付宝支付
                                tv_pay_way.setText("支付宝");
                                break;
                            case "BALANCE": // 余额支付
                                tv_pay_way.setText("余额支付");
                                break;

                        }
                    }else {
                        tv_pay_way.setText("未知");
                    }


                    String delivery_type = data.getDelivery_type();
                    // Any non-empty delivery type shows 物流配送; its actual value is not inspected.
                    if (!TextUtils.isEmpty(delivery_type)){
                        tv_peis_way.setText("物流配送");

                    }else {
                        tv_peis_way.setText("未知");
                    }


                    List<OrderDetailBean.DataBean.OrderGoodsBean> order_goods = data.getOrder_goods();

                    // A new adapter is built for each reply, replacing any earlier one.
                    ListViewAdapter listViewAdapter = new ListViewAdapter(OrderDetailActivity.this,order_goods);
                    my_lv_view.setAdapter(listViewAdapter);
                    ScreenUtils.setListViewHeightBasedOnChildren(my_lv_view);

                }

            }else {
                T.showShort(OrderDetailActivity.this, orderDetailBean.getMessage());
            }
        }

        @Override
        public void onError(String extraMsg) {
            T.showShort(OrderDetailActivity.this, extraMsg);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //浅色模式
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_order_detail);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        topicsHeadToolbar.setMainTitle("订单详情");
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        orderDetailPre = new OrderDetailPre(this);
        orderDetailPre.onCreate();
        orderDetailPre.attachView(orderdetsdView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderDetailPre.onStop();
        T.hind();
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
        Intent intent = getIntent();
        order_id = intent.getIntExtra("orderid", 0);
        orderDetailPre.getOrderDetail(order_id);


    }

    /**
     * 查看物流
     */
    public void tv_seek_wuliu(View v){

        // Public and taking a View, which is the form a layout onClick attribute needs. The order
        // id is sent as a String under "ordrtId", even though it arrived as an int.
        Intent intent = new Intent(this, LogisticsIftActivity.class);
        intent.putExtra("ordrtId",String.valueOf(order_id));
        startActivity(intent);

    }


}
