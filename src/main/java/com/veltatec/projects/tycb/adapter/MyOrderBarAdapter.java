/*
 * Lists bargain orders: each bind clears the status views, then sets labels and buttons from
 * orderStatus, starts a countdown from the order's remaining seconds, parses the goodsInfo JSON
 * into a BargainInfoBean for name, first image and bargain price, and shows the current price as
 * payPrice minus cutPrice. Tapping the row opens BargainDetaikesActivity, the logistics button
 * opens LogisticsIftActivity, and the bottom button on a status 30 row sends a confirm-receipt
 * request through SureOrderPre. That request's reply comes back to sureOrderView, which only shows
 * a toast. The presenter is created and attached once in the constructor and shared by all rows.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.BargainDetaikesActivity;
import com.veltatec.projects.tycb.activity.LogisticsIftActivity;
import com.veltatec.projects.tycb.bean.BargainInfoBean;
import com.veltatec.projects.tycb.bean.OrderBargaintBean;
import com.veltatec.projects.tycb.bean.SureOrderBean;
import com.veltatec.projects.tycb.presenter.SureOrderPre;
import com.veltatec.projects.tycb.view.SureOrderView;
import com.veltatec.projects.tycb.widget.CountDownUtil;
import com.veltatec.projects.tycb.widget.CountDownView;
import com.veltatec.projects.tycb.widget.T;

import java.math.BigDecimal;
import java.util.List;

//砍价订单
public class MyOrderBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<OrderBargaintBean.DataBean.RecordsBean> mList;
    private SureOrderPre sureOrderPre;
    /**
     * The list is kept by reference; addList appends to it, so it must be mutable.
     */
    public MyOrderBarAdapter( Context context, List<OrderBargaintBean.DataBean.RecordsBean> mList) {
        this.context = context;
        this.mList = mList;
        sureOrderPre = new SureOrderPre(context);
        sureOrderPre.onCreate();
        // sureOrderView is a field initializer and runs before this constructor body, so it is
        // already set when attached.
        sureOrderPre. attachView(sureOrderView);
        notifyDataSetChanged();
    }
    /**
     * Appends and rebinds every row, which also refreshes the positions captured by the click
     * listeners.
     */
    public void addList(List<OrderBargaintBean.DataBean.RecordsBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bar_order_item_one, parent, false);
        return new ViewHolderOrder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        //订单状态  0 未支付 10 砍价中 20 待发货 30 已完成
        int orderStatus = mList.get(position).getOrderStatus();
        // Statuses 21 and 31, and any value not listed, change nothing below. Those rows show an
        // empty status and no status-dependent views, because the recycled holder is cleared here.
        ((ViewHolderOrder) holder).tv_state_orders.setText("");
        ((ViewHolderOrder) holder).ll_show_hindss.setVisibility(View.GONE);
        ((ViewHolderOrder) holder).tv_class_leiduyf.setVisibility(View.GONE);
        ((ViewHolderOrder) holder).tv_chakan_wuliu.setVisibility(View.GONE);
        ((ViewHolderOrder) holder).tv_seek_detasiles.setVisibility(View.GONE);
        ((ViewHolderOrder) holder).tv_suddre_shou.setVisibility(View.GONE);
        switch (orderStatus){
            // Unpaid: only the status text and the grey note are shown, with no action buttons.
            case 0:
                ((ViewHolderOrder) holder).tv_state_orders.setText("未支付");
                ((ViewHolderOrder) holder).ll_show_hindss.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_class_leiduyf.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_class_leiduyf.setText("未支付");
                ((ViewHolderOrder) holder).tv_chakan_wuliu.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_seek_detasiles.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_suddre_shou.setVisibility(View.GONE);
                break;
            // Bargaining: shows the countdown group, the details button and the bottom button
            // labelled for inviting friends.
            case 10:
                ((ViewHolderOrder) holder).tv_state_orders.setText("砍价中");
                ((ViewHolderOrder) holder).ll_show_hindss.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_class_leiduyf.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_chakan_wuliu.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_seek_detasiles.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_suddre_shou.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_suddre_shou.setText("邀好友砍价");
                break;
            // Awaiting shipment: shows the note and the details button, with no bottom button.
            case 20:
                ((ViewHolderOrder) holder).tv_state_orders.setText("待发货");
                ((ViewHolderOrder) holder).ll_show_hindss.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_class_leiduyf.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_class_leiduyf.setText("距砍价已结束，等待发货");
                ((ViewHolderOrder) holder).tv_chakan_wuliu.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_seek_detasiles.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_suddre_shou.setVisibility(View.GONE);
                break;
            case 21:
                break;
            // Completed: the only status that shows the logistics button, and the bottom button
            // becomes confirm receipt, which the click handler below acts on.
            case 30:
                ((ViewHolderOrder) holder).tv_state_orders.setText("已完成");
                ((ViewHolderOrder) holder).ll_show_hindss.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_class_leiduyf.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_class_leiduyf.setText("商品已发货");
                ((ViewHolderOrder) holder).tv_chakan_wuliu.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_seek_detasiles.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_suddre_shou.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_suddre_shou.setText("确认收货");
                break;
            case 31:
                break;
        }
        // 获取倒计时时间
        int timeInt = mList.get(position).getSecond();
        ((ViewHolderOrder) holder).couwn_timer_hour.setHourtMinuteAddsSecond(timeInt*1000L);
        ((ViewHolderOrder) holder).couwn_timer_hour.setTextView(R.color.dan_cor_fs_black, R.color.transparent,
                R.dimen.sp_15, R.color.dan_cor_fs_black);
        ((ViewHolderOrder) holder).couwn_timer_hour.finshTime(new CountDownUtil.CallTimeFinshBack() {
            @Override
            public void finshTime() {
                // Only logs; the row is not rebound when the countdown ends, so its status views
                // stay as set at bind.
                Log.d("TAG", "finshTime: ");
            }

            @Override
            public void getTime(long time) {
                Log.d("TAG", "getTime: " + time);
                Long aLong = Long.valueOf(time);
                int i = aLong.intValue();

            }
        });
        // Parsed with Gson on every bind; null or empty goodsInfo gives a null bean and the next
        // line would throw.
        String goodsInfo = mList.get(position).getGoodsInfo();  //商品信息
        BargainInfoBean bargainInfoBean = new Gson().fromJson(goodsInfo, BargainInfoBean.class);
        ((ViewHolderOrder) holder).tv_bar_ddname.setText(bargainInfoBean.getGoodsName()); //商品描述
        // Only the first comma-separated path is shown, so "a.jpg,b.jpg" loads a.jpg; a string
        // with no comma is used whole.
        String[] imggs = bargainInfoBean.getGoodsImgs().split(",");
        // RoundedCorners(10) rounds the loaded bitmap's corners with a 10 pixel radius.
        Glide.with(context).load("http://image.shop.example/" + imggs[0])
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(((ViewHolderOrder) holder).iv_shsssop_pict);  //图片
        ((ViewHolderOrder) holder).tv_bar_shop_price.setText("¥ " + bargainInfoBean.getKjPrice());//改砍价后的价格
        ((ViewHolderOrder) holder).tv_yiyou_k_per.setText("已有" + mList.get(position).getCutNum() + "人砍价");  //人数
        // Current price is pay price minus the amount already cut, rounded half-up to two
        // decimals, so 99.90 minus 20.35 shows 79.55; values that are not valid numbers make the
        // BigDecimal constructor throw.
        BigDecimal decimal = new BigDecimal(mList.get(position).getPayPrice())
                .subtract(new BigDecimal(mList.get(position).getCutPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
        ((ViewHolderOrder) holder).tv_danqin_price.setText("¥ " + decimal);  //当前价
        ((ViewHolderOrder) holder).itemView.setOnClickListener(new View.OnClickListener() {  //去详情
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; it stays correct because list
                // changes go through addList, which rebinds all rows.
                String orderId = mList.get(position).getOrderId();
                Intent intent = new Intent(context, BargainDetaikesActivity.class);
                intent.putExtra("orderid",orderId);
                context.startActivity(intent);
            }
        });
        //查看物流
        ((ViewHolderOrder) holder).tv_chakan_wuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderId = mList.get(position).getOrderId();
                Intent intent =new Intent(context, LogisticsIftActivity.class);
                // The logistics screen gets the order id under the extra key ordrtId, not the
                // orderid key used for the details screen.
                intent.putExtra("ordrtId",orderId);
                context.startActivity(intent);
            }
        });
        //底部右边按钮
        ((ViewHolderOrder) holder).tv_suddre_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderStatus is the value captured at bind. Only 30 triggers the confirm-receipt
                // request. Status 10 does nothing on click.
                if (orderStatus==10){     //邀请好友助力
                }else if (orderStatus==30) {  //确认收货
                    String orderId = mList.get(position).getOrderId();
                    // The reply arrives in sureOrderView; the row's status is not changed here.
                    sureOrderPre.getSureOrder(orderId);
                }

            }
        });

    }
    private int getRandomItem() {
        int[] items = { 10, 20, 21, 30, 31 };
        int randomIndex = (int) (Math.random() * items.length);
        return items[randomIndex];
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Returns the adapter's live list, not a copy.
     */
    public List<OrderBargaintBean.DataBean.RecordsBean> getListData() {
        return mList;
    }
    /**
     * Both branches show the server message, so success and failure differ only in the text the
     * server returns.
     */
    SureOrderView sureOrderView =new SureOrderView() {
        @Override
        public void onSuccess(SureOrderBean sureOrderBean) {
            if (sureOrderBean.isSuccess()) {
                T.showShort(context, sureOrderBean.getMsg());
            } else {
                T.showShort(context, sureOrderBean.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            T.showShort(context, error);
        }
    };

    /**
     * Holds every row view found once at creation; ll_show_hindss and tv_class_leiduyf are filled
     * in the same constructor.
     */
    class ViewHolderOrder extends RecyclerView.ViewHolder{
        private ImageView iv_shsssop_pict;
        private CountDownView couwn_timer_hour;
        private TextView tv_state_orders,tv_bar_ddname,tv_bar_shop_price,tv_yiyou_k_per,
                tv_danqin_price,tv_chakan_wuliu,tv_seek_detasiles,tv_suddre_shou;
        public ViewHolderOrder(@NonNull View view) {
            super(view);
            iv_shsssop_pict = view.findViewById(R.id.iv_shsssop_pict);
            couwn_timer_hour=view.findViewById(R.id.couwn_timer_hour);
            tv_state_orders=view.findViewById(R.id.tv_state_orders);
            tv_bar_ddname=view.findViewById(R.id.tv_bar_ddname);
            tv_bar_shop_price=view.findViewById(R.id.tv_bar_shop_price);
            tv_yiyou_k_per=view.findViewById(R.id.tv_yiyou_k_per);
            tv_danqin_price=view.findViewById(R.id.tv_danqin_price);
            tv_class_leiduyf=view.findViewById(R.id.tv_class_leiduyf);
            tv_chakan_wuliu=view.findViewById(R.id.tv_chakan_wuliu);
            tv_seek_detasiles=view.findViewById(R.id.tv_seek_detasiles);
            tv_suddre_shou=view.findViewById(R.id.tv_suddre_shou);
            ll_show_hindss = view.findViewById(R.id.ll_show_hindss);
        }
        LinearLayout ll_show_hindss;
        TextView tv_class_leiduyf;
    }

}
