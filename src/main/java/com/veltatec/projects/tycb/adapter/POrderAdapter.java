/*
 * Lists group-buy orders, one row per OrderNumBean.DataBean. Each row shows the order's time,
 * goods name, group size, image, subsidy, paid price and list price. The numeric order status (10,
 * 20, 21, 30, 31) sets the status label and its colour, and which of the extra views is visible.
 * Tapping the row opens OrderDetailsPActivity. The secondary button opens LogisticsIftActivity
 * only for completed orders (status 31).
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.LogisticsIftActivity;
import com.veltatec.projects.tycb.activity.OrderDetailsPActivity;
import com.veltatec.projects.tycb.bean.OrderNumBean;

import java.util.List;

public class POrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OrderNumBean.DataBean> mList;

    public POrderAdapter(Context context, List<OrderNumBean.DataBean> mList) {
        this.context = context;
        // Keeps the caller's list itself, so addList changes the same list the caller holds.
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void addList(List<OrderNumBean.DataBean> newList) {
        mList.addAll(newList);
        // Refreshes the whole list after appending, rather than only the inserted range.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View order_item = LayoutInflater.from(context).inflate(R.layout.order_item_one, parent, false);
        return new ViewHolderOrder(order_item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        //拼购中：未拼中，已拼中，已取消，已完成
        //        10：拼品中， 20：未拼中 ，21：已取消  ，30：已拼中，31：已完成
        final int orderStatus = mList.get(position).getOrderStatus();
        // The label, its colour and three views are set in every case. ll_hind_shouw shows only
        // for status 10, tv_p_timeout only for 21, and tv_zengsong_f only for 31. A status outside
        // these five changes none of them.
        switch (orderStatus) {
            case 10:
                //拼品中
                ((ViewHolderOrder) holder).tv_state_orders.setText("拼购中");
                ((ViewHolderOrder) holder).tv_state_orders.setTextColor(context.getResources().getColor(R.color.afagtag_color));
                ((ViewHolderOrder) holder).tv_zengsong_f.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).ll_hind_shouw.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_p_timeout.setVisibility(View.GONE);
                break;
            case 20:
                //  未拼中
                ((ViewHolderOrder) holder).tv_state_orders.setText("未拼中");
                ((ViewHolderOrder) holder).tv_state_orders.setTextColor(context.getResources().getColor(R.color.qianhui_color));
                ((ViewHolderOrder) holder).tv_zengsong_f.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).ll_hind_shouw.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_p_timeout.setVisibility(View.GONE);
                break;
            case 21:
                ((ViewHolderOrder) holder).tv_state_orders.setText("已取消");
                ((ViewHolderOrder) holder).tv_state_orders.setTextColor(context.getResources().getColor(R.color.qianhui_color));
                ((ViewHolderOrder) holder).tv_zengsong_f.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).ll_hind_shouw.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_p_timeout.setVisibility(View.VISIBLE);
                break;
            // For status 30 the button gets its colour, background and "赠送好友" text, but its
            // visibility is GONE, so it is not shown.
            case 30:
                ((ViewHolderOrder) holder).tv_state_orders.setText("已拼中");
                ((ViewHolderOrder) holder).tv_state_orders.setTextColor(context.getResources().getColor(R.color.xiabiao_zhishi_color));
                ((ViewHolderOrder) holder).tv_zengsong_f.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_zengsong_f.setTextColor(context.getResources().getColor(R.color.xiabiao_zhishi_color));
                ((ViewHolderOrder) holder).tv_zengsong_f.setBackground(context.getResources().getDrawable(R.drawable.zengsong_shap));
                ((ViewHolderOrder) holder).ll_hind_shouw.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_p_timeout.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_zengsong_f.setText("赠送好友");
                break;
            // For status 31 the same button is shown with grey styling and the text "查看物流" (view
            // logistics), which its click handler opens.
            case 31:
                ((ViewHolderOrder) holder).tv_state_orders.setText("已完成");
                ((ViewHolderOrder) holder).tv_state_orders.setTextColor(context.getResources().getColor(R.color.black_color));
                ((ViewHolderOrder) holder).tv_zengsong_f.setVisibility(View.VISIBLE);
                ((ViewHolderOrder) holder).tv_zengsong_f.setTextColor(context.getResources().getColor(R.color.qianhui_color));
                ((ViewHolderOrder) holder).tv_zengsong_f.setBackground(context.getResources().getDrawable(R.drawable.bg_hui_shap));
                ((ViewHolderOrder) holder).ll_hind_shouw.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_p_timeout.setVisibility(View.GONE);
                ((ViewHolderOrder) holder).tv_zengsong_f.setText("查看物流");
                break;
        }
        //拼购时间
        ((ViewHolderOrder) holder).tv_p_time_sdfrf.setText("拼购时间：" + mList.get(position).getCreateTime());
        //商品的描述
        ((ViewHolderOrder) holder).tv_p_shop_name.setText(mList.get(position).getGoodsName());
        //几人团
        ((ViewHolderOrder) holder).tv_cha_pepe_nums.setText(mList.get(position).getPeopleNum() + "");
        //图片加载
        Glide.with(context).load("http://image.shop.example/" + mList.get(position).getGoodsImgs()).into(((ViewHolderOrder) holder).iv_shop_pict);
        //获取补贴金
        ((ViewHolderOrder) holder).tv_price_aa.setText("补贴金 ¥" + mList.get(position).getSubsidyPrice() + "");
        //拼中现价
        ((ViewHolderOrder) holder).tv_butie_price.setText("¥ " + mList.get(position).getPayPrice() + "");
        //商品售价
        ((ViewHolderOrder) holder).tv_yuan_price.setText("¥ " + mList.get(position).getPrice() + "");
        ((ViewHolderOrder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取订单id
                String id = mList.get(position).getId();
                Intent intent = new Intent(context, OrderDetailsPActivity.class);
                intent.putExtra("orderid", id);
                context.startActivity(intent);
            }
        });
        //拼购成功所所显示的点击
        ((ViewHolderOrder) holder).tv_zengsong_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status comes from bind time. Status 30 does nothing yet, and 31 opens
                // logistics. Every other status does nothing, and the button is hidden for them
                // anyway.
                if (orderStatus == 30) {
                    //拼购成功，点击赠送好友
                    //转发的功能
                } else if (orderStatus == 31) {
                    //获取订单id
                    String id = mList.get(position).getId();
                    Intent intent = new Intent(context, LogisticsIftActivity.class);
                    // The logistics screen gets the order id under the key "ordrtId".
                    intent.putExtra("ordrtId", id);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Picks one of the five status codes at random. Math.random() is in [0, 1), so multiplying by
     * 5 and truncating gives an index from 0 to 4, for example 0.73 × 5 = 3.65 gives index 3,
     * which is status 30.
     */
    private int getRandomItem() {
        int[] types = new int[]{10, 20, 21, 30, 31};
        int index = (int) (Math.random() * types.length);
        return types[index];
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<OrderNumBean.DataBean> getListData() {
        return mList;
    }

    /**
     * Looks up each row's views once per inflated layout, so they can be reused across binds.
     */
    class ViewHolderOrder extends RecyclerView.ViewHolder {
        private ImageView iv_shop_pict;
        private TextView tv_price_aa, tv_butie_price, tv_yuan_price, tv_p_shop_name, tv_p_time_sdfrf, tv_state_orders;
        private TextView tv_zengsong_f;
        private LinearLayout ll_hind_shouw;
        private TextView tv_cha_pepe_nums;
        private TextView tv_p_timeout;

        public ViewHolderOrder(@NonNull View itemView) {
            super(itemView);
            iv_shop_pict = itemView.findViewById(R.id.iv_shop_pict);
            tv_price_aa = itemView.findViewById(R.id.tv_price_aa);
            tv_butie_price = itemView.findViewById(R.id.tv_butie_price);
            tv_yuan_price = itemView.findViewById(R.id.tv_yuan_price);
            tv_p_shop_name = itemView.findViewById(R.id.tv_p_shop_name);
            tv_p_time_sdfrf = itemView.findViewById(R.id.tv_p_time_sdfrf);
            tv_state_orders = itemView.findViewById(R.id.tv_state_orders);
            tv_zengsong_f = itemView.findViewById(R.id.tv_zengsong_f);
            ll_hind_shouw = itemView.findViewById(R.id.ll_hind_shouw);
            tv_cha_pepe_nums = itemView.findViewById(R.id.tv_cha_pepe_nums);
            tv_p_timeout = itemView.findViewById(R.id.tv_p_timeout);
        }
    }
}
