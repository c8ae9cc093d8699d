/*
 * Shows bargain goods records. Each row shows an image loaded with Glide, the goods name, the
 * minimum price in a DIN Pro font with a "¥ " prefix, and a line with the original price and the
 * number sold. Tapping a row opens BarteringGoodsActivity with that record's goodsId as an extra.
 * The list is the caller's own, exposed as a public field, and addList extends it in place.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.BarteringGoodsActivity;
import com.veltatec.projects.tycb.bean.BargainListBean;
import com.veltatec.projects.tycb.utils.TypefaceUtils;

import java.util.List;

public class BargainAdapter extends RecyclerView.Adapter {


    /**
     * Both fields are public, so other code can replace them; getItemCount always reads datas'
     * current size.
     */
    public Context context;
    public List<BargainListBean.DataBean.RecordsBean> datas;

    public BargainAdapter(Context context, List<BargainListBean.DataBean.RecordsBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.bargain_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The record holds a relative image path that is appended to a fixed base address;
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load("http://images.example/" + datas.get(position).getGoodsImgs()).into(((ViewHolder) holder).iv_cha_sdf);
        ((ViewHolder) holder).tv_kan_name_ss.setText(datas.get(position).getGoodsName());
        ((ViewHolder) holder).tv_kan_suidi.setTypeface(TypefaceUtils.getDINProRegular(context));
        ((ViewHolder) holder).tv_kan_suidi.setText("¥ " + datas.get(position).getMinPrice());
        ((ViewHolder) holder).tv_yuan_sell_price.setText("原价 ¥ " + datas.get(position).getPrice() + "，已售" + datas.get(position).getSaleNum() + "件");
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads goodsId from the position captured at bind time, looked up when the tap
                // happens.
                String goodsId = datas.get(position).getGoodsId();
                Intent intent = new Intent(context, BarteringGoodsActivity.class);
                intent.putExtra("goodsId", goodsId);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();

    }

    /**
     * Holds the five row views, looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_kan_name_ss;
        TextView tv_yuan_sell_price;
        TextView tv_kan_suidi;
        ImageView iv_cha_sdf;
        TextView tv_kanjia_bt;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_kan_name_ss = itemView.findViewById(R.id.tv_kan_name_ss);
            tv_yuan_sell_price = itemView.findViewById(R.id.tv_yuan_sell_price);
            tv_kan_suidi = itemView.findViewById(R.id.tv_kan_suidi);
            iv_cha_sdf = itemView.findViewById(R.id.iv_cha_sdf);
            tv_kanjia_bt = itemView.findViewById(R.id.tv_kanjia_bt);

        }
    }

    /**
     * 添加数据
     */
    public void addList(List<BargainListBean.DataBean.RecordsBean> list) {
        // Appends to the shared list and redraws every row.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter draws from, not a copy.
     */
    public List<BargainListBean.DataBean.RecordsBean> getListData() {

        return datas;
    }
}
