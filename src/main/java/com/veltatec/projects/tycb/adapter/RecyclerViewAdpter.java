/*
 * Shows product cards from one of two sources: a ShopListBean list set by addDatas, or a
 * ShopCarshBean list set by addDatas1. Whenever the first is non-null it takes precedence in both
 * getItemCount and onBindViewHolder, and the second is used only while the first is null. Both
 * paths bind a "¥ "-prefixed price, an image, and a name, and open DetailsOfGoods with the item's
 * goods_id when tapped. One of the two setters must have been called before the list is laid out.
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
import com.veltatec.projects.tycb.activity.DetailsOfGoods;
import com.veltatec.projects.tycb.bean.ShopListBean;
import com.veltatec.projects.tycb.database.entity.ShopCarshBean;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ShopListBean.DataBean.ListBean> datas;
    public Context context;
    private List<Integer> mHeights;
    private List<ShopCarshBean> carshBeans;

    public RecyclerViewAdpter(Context context) {
        this.context = context;
        mHeights = new ArrayList<>();

        notifyDataSetChanged();
    }

    /**
     * Replaces the held list with the given one rather than appending to it, and does not notify;
     * the caller must refresh the adapter.
     */
    public void addDatas(List<ShopListBean.DataBean.ListBean> datas) {
        this.datas = datas;
    }

    /**
     * Also replaces rather than appends. This list is ignored for as long as the addDatas list is
     * non-null.
     */
    public void addDatas1(List<ShopCarshBean> carshBeans) {
        this.carshBeans = carshBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This null check is the only thing choosing the source for the row, so it must stay
        // consistent with the check in getItemCount.
        if (datas != null) {
            ((ViewHolder) holder).tv_price.setText("¥ " + datas.get(position).getGoods_price());
            // The image is loaded from goods_img as given, with no host prefix added.
            Glide.with(context).load(datas.get(position).getGoods_img()).into(((ViewHolder) holder).iv_shop_pic);
            ((ViewHolder) holder).tv_names.setText(datas.get(position).getGoods_name());
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String goods_id = datas.get(position).getGoods_id();
                    Intent intent = new Intent(context, DetailsOfGoods.class);
                    intent.putExtra("goods_id", goods_id);
                    context.startActivity(intent);
                }
            });
        } else {
            ((ViewHolder) holder).tv_price.setText("¥ " + carshBeans.get(position).getGoods_price());
            // Same binding as the branch above, reading the ShopCarshBean fields instead.
            Glide.with(context).load(carshBeans.get(position).getGoods_img()).into(((ViewHolder) holder).iv_shop_pic);
            ((ViewHolder) holder).tv_names.setText(carshBeans.get(position).getGoods_name());
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String goods_id = carshBeans.get(position).getGoods_id();
                    Intent intent = new Intent(context, DetailsOfGoods.class);
                    intent.putExtra("goods_id", goods_id);
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Uses the same precedence as onBindViewHolder, so the count and the bound positions
        // always come from the same list.
        if (datas != null) {
            return datas.size();
        }
        return carshBeans.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; the three views are looked up once per
     * inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_names;
        TextView tv_price;
        ImageView iv_shop_pic;

        ViewHolder(View view) {
            super(view);
            iv_shop_pic = view.findViewById(R.id.iv_shop_pic);
            tv_names = view.findViewById(R.id.tv_names);
            tv_price = view.findViewById(R.id.tv_price);
        }
    }
}
