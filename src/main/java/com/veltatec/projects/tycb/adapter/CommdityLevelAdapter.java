/*
 * Lists goods rows with a name, a price in a custom typeface, a sales count and an image. A tap
 * first calls the optional OnItemClickListener with the view and position, then starts
 * ShopDetailsActivity with the sku id whether or not a listener is set. addDatas appends to the
 * caller's list for paging, and getDatas returns that same list.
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
import com.veltatec.projects.tycb.activity.ShopDetailsActivity;
import com.veltatec.projects.tycb.bean.HomeShopListBean;
import com.veltatec.projects.tycb.utils.TypefaceUtils;

import java.util.List;

public class CommdityLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int positionNow = 0;
    public Context context;
    public List<HomeShopListBean.DataBean.ListBean> datas;

    public CommdityLevelAdapter(Context context, List<HomeShopListBean.DataBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     *
     * @param moreDatas
     */

    public void addDatas(List<HomeShopListBean.DataBean.ListBean> moreDatas) {
        // Appends the next page in place and redraws all rows.
        datas.addAll(moreDatas);
        notifyDataSetChanged();
    }


    /**
     * 获取数据
     *
     * @return
     */
    public List<HomeShopListBean.DataBean.ListBean> getDatas() {
        // Returns the live list held by the adapter, not a copy.
        return datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.commdity_level_item, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv_shop_name_asfde.setText(datas.get(position).getSku_name());
        ((ViewHolder) holder).tv_price_lkls.setTypeface(TypefaceUtils.getDINProRegular(context));
        ((ViewHolder) holder).tv_price_lkls.setText("¥ " + datas.get(position).getPrice());
        ((ViewHolder) holder).tv_sell_nummds.setText("销量" + datas.get(position).getSale_num() + "");
        Glide.with(context).load("http://images.shop.example/" + datas.get(position).getGoods_image()).into(((ViewHolder) holder).iv_shop_shenrm);
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null until setOnItemClickListener is called, so it is an
                // optional extra on top of the detail navigation.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
                // The sku id goes in as an int extra named sku_id.
                int sku_id = datas.get(position).getSku_id();
                Intent intent=new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("sku_id",sku_id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter and only caches the four row
     * views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shop_name_asfde, tv_price_lkls, tv_sell_nummds;
        ImageView iv_shop_shenrm;

        ViewHolder(View itemView) {
            super(itemView);
            tv_shop_name_asfde = itemView.findViewById(R.id.tv_shop_name_asfde);
            tv_price_lkls = itemView.findViewById(R.id.tv_price_lkls);
            tv_sell_nummds = itemView.findViewById(R.id.tv_sell_nummds);
            iv_shop_shenrm = itemView.findViewById(R.id.iv_shop_shenrm);
        }
    }

    /**
     * recyclerview点击事件
     */

    private OnItemClickListener mOnItemClickListener = null;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Keeps a single listener and replaces any earlier one. Passing null turns the callback off.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
