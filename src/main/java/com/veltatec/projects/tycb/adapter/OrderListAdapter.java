/*
 * Shows a list of shop orders in a RecyclerView, one row per order with its creation time, its
 * goods in a nested ListView, the item count and the amount due. Each order's status code decides
 * the status label and which action buttons the row shows. The buttons for closing an order,
 * extending receipt and confirming receipt each call their own presenter. All three presenters
 * report back to one shared BaseView, which shows a toast and, on success, posts "refresh" to
 * BusinessCircleFrament's LiveData so the order list can reload. Tapping a row opens
 * OrderDetailActivity for that order.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.OrderDetailActivity;
import com.veltatec.projects.tycb.bean.BaseBean;
import com.veltatec.projects.tycb.bean.OrderListBean;
import com.veltatec.projects.tycb.frament.BusinessCircleFrament;
import com.veltatec.projects.tycb.presenter.ColoseOrderPresenter;
import com.veltatec.projects.tycb.presenter.ProlongShopPre;
import com.veltatec.projects.tycb.presenter.SurePresentrer;
import com.veltatec.projects.tycb.utils.ScreenUtils;
import com.veltatec.projects.tycb.view.BaseView;
import com.veltatec.projects.tycb.widget.T;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list is kept, not a copy, so callers that change it through addList or
     * getListData must notify the adapter themselves.
     */
    private List<OrderListBean.DataBean.ListBean> listw;
    private ColoseOrderPresenter coloseOrderPresenter;
    private ProlongShopPre prolongShopPre;
    private SurePresentrer surePresentrer;
    public OrderListAdapter(Context context, List<OrderListBean.DataBean.ListBean> listw) {
        this.context = context;
        this.listw = listw;
        notifyDataSetChanged();
        //关闭订单实现类
        coloseOrderPresenter = new ColoseOrderPresenter(context);
        // Each presenter is built with the context, started with onCreate and then attached to
        // baseViewsa. Field initializers run before the constructor body, so baseViewsa is already
        // non-null when it is passed here.
        coloseOrderPresenter.onCreate();
        coloseOrderPresenter.attachView(baseViewsa);
        //延长收货实现类
        prolongShopPre = new ProlongShopPre(context);
        prolongShopPre.onCreate();
        prolongShopPre.attachView(baseViewsa);
        //确定收货实现类
        surePresentrer = new SurePresentrer(context);
        surePresentrer.onCreate();
        surePresentrer.attachView(baseViewsa);
    }

    /**
     * Appends to the backing list without any notify call, so new rows appear only after the
     * caller notifies the adapter.
     */
    public void addList(List<OrderListBean.DataBean.ListBean> list) {
        listw.addAll(list);
    }

    /**
     * Returns the live backing list, so changes made through it affect the rows shown.
     */
    public List<OrderListBean.DataBean.ListBean> getListData() {
        return listw;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only ViewHolder instances come from onCreateViewHolder, so this cast holds for every
        // row.
        final ViewHolder itemHolder = (ViewHolder) holder;
        //  布局数字数据添加
        itemHolder.tv_xia_order_time.setText("下单时间：" + listw.get(position).getOrder_create_time());
// 订单商品列表
        List<OrderListBean.DataBean.ListBean.OrderGoodsBean> order_goods = this.listw.get(position).getOrder_goods();
        // The nested goods ListView is made non-clickable, unpressed and disabled, so taps on it
        // do not act as list item clicks.
        itemHolder.lv_list_view.setClickable(false);
        itemHolder.lv_list_view.setPressed(false);
        itemHolder.lv_list_view.setEnabled(false);
        // The height is measured after the new adapter is set, so it fits this order's goods.
        TraceListAdapter adapter = new TraceListAdapter(context, order_goods);
        itemHolder.lv_list_view.setAdapter(adapter);
        ScreenUtils.setListViewHeightBasedOnChildren(itemHolder.lv_list_view);
        itemHolder.lv_list_view.setItemsCanFocus(true);
        // goods_num and goods_money are joined into the text as strings, for example 2 and 59.9
        // give "共2件商品 应付:" and "¥ 59.9".
        itemHolder.tv_shaop_nums.setText("共" + listw.get(position).getGoods_num() + "件商品 应付:");
        itemHolder.tv_price_nums.setText("¥ " + listw.get(position).getGoods_money());
        //  切换不同的订单状态
        final int order_status = listw.get(position).getOrder_status();
        // Only -1, 0, 1, 3 and 4 are handled. Any other status matches no case, so the label and
        // button visibility are not set here.
        switch (order_status) {
            case -1:
                //状态为已关闭
                itemHolder.tv_order_state.setText("已关闭");
                //布局消失
                itemHolder.ll_tab_view.setVisibility(View.GONE);
                break;
            case 0:
                //待支付
                itemHolder.tv_order_state.setText("待支付");
                // For status 0 the shared main button reads "支付" (pay). Only close-order stays
                // visible beside it.
                itemHolder.tv_sure_shou.setText("支付");
                //布局显示
                itemHolder.ll_tab_view.setVisibility(View.VISIBLE);
                //关闭订单显示
                itemHolder.tv_close_order.setVisibility(View.VISIBLE);
                //延长收货不显示
                itemHolder.tv_yan_chang.setVisibility(View.GONE);
                //查看物流不显示
                itemHolder.tv_chakan_wuliu.setVisibility(View.GONE);
                break;
            case 1:
                //待发货
                itemHolder.tv_order_state.setText("待发货");
                //布局消失
                itemHolder.ll_tab_view.setVisibility(View.GONE);
                break;
            case 3:
                //已发货
                itemHolder.tv_order_state.setText("已发货");
                // For status 3 the same button reads "确认收货" (confirm receipt). Extend-receipt and
                // view-logistics are shown, and close-order is hidden.
                itemHolder.tv_sure_shou.setText("确认收货");
                //布局显示
                itemHolder.ll_tab_view.setVisibility(View.VISIBLE);
                //关闭订单不显示
                itemHolder.tv_close_order.setVisibility(View.GONE);
                //延长收货显示
                itemHolder.tv_yan_chang.setVisibility(View.VISIBLE);
                //查看物流显示
                itemHolder.tv_chakan_wuliu.setVisibility(View.VISIBLE);
                break;
            case 4:
                //已完成
                itemHolder.tv_order_state.setText("已完成");
                //布局消失
                itemHolder.ll_tab_view.setVisibility(View.GONE);
                break;
        }
        //点击确定收货按钮
        itemHolder.tv_sure_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is read when the click happens, using the position captured at bind
                // time.
                int order_id = listw.get(position).getOrder_id();
                switch (order_status) {
                    case 0:
                        //  待支付状态
                        break;
                    case 3:
                        //  已发货状态
                        surePresentrer.SurePresentrer(order_id);
                        break;
                }

            }
        });
        //点击关闭订单按钮
        itemHolder.tv_close_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int order_id = listw.get(position).getOrder_id();
                // Asks the close-order presenter to close this order. Its result comes back
                // through baseViewsa.onSuccess or onError.
                coloseOrderPresenter.getOrderIds(order_id);
            }
        });
        //点击延长收货
        itemHolder.tv_yan_chang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int order_id = listw.get(position).getOrder_id();
                // Asks the extend-receipt presenter to extend receipt for this order, with the
                // result going to the shared baseViewsa.
                prolongShopPre.postYanChangHuo(order_id);
            }
        });
        //点击进入详情
        itemHolder.ll_item_cdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int order_id = listw.get(position).getOrder_id();
                // Passes the order id as an int extra under "orderid", so OrderDetailActivity must
                // read it as an int.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderid", order_id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listw.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xia_order_time, tv_order_state;
        ListView lv_list_view;
        LinearLayout ll_tab_view;
        TextView tv_shaop_nums, tv_price_nums;
        TextView tv_yan_chang, tv_chakan_wuliu, tv_sure_shou, tv_close_order;
        LinearLayout ll_item_cdf;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_xia_order_time = itemView.findViewById(R.id.tv_xia_order_time);
            tv_order_state = itemView.findViewById(R.id.tv_order_state);
            lv_list_view = itemView.findViewById(R.id.lv_list_view);
            ll_tab_view = itemView.findViewById(R.id.ll_tab_view);
            tv_shaop_nums = itemView.findViewById(R.id.tv_shaop_nums);
            tv_price_nums = itemView.findViewById(R.id.tv_price_nums);
            tv_yan_chang = itemView.findViewById(R.id.tv_yan_chang);
            tv_chakan_wuliu = itemView.findViewById(R.id.tv_chakan_wuliu);
            tv_sure_shou = itemView.findViewById(R.id.tv_sure_shou);
            tv_close_order = itemView.findViewById(R.id.tv_close_order);
            ll_item_cdf = itemView.findViewById(R.id.ll_item_cdf);
        }
    }

    //视图v
    BaseView baseViewsa = new BaseView() {
        // One handler serves all three presenters. Code 10000 counts as success: it shows the
        // server message and posts "refresh", which LiveData accepts from any thread. Any other
        // code only shows the message.
        @Override
        public void onSuccess(BaseBean success) {
            if (success.getCode() == 10000) {
                //提示关闭订单
                T.showShort(context, success.getMessage());
                //  刷新页面方法
                BusinessCircleFrament.liveDatdddaAddress.postValue("refresh");
            } else {
                T.showShort(context, success.getMessage());
            }
        }

        @Override
        public void onError(String message) {
            // Failures from any of the three requests show only the error text and do not trigger
            // a refresh.
            T.showShort(context, message);
        }
    };
}
