/*
 * Lists search results. Each row shows a product image under a fixed image host prefix, the name,
 * a "¥ "-prefixed price, and a "销量"-labelled sales count. The price is drawn in a Roboto Regular
 * typeface that is loaded once in the constructor and reused for every row. Tapping a row opens
 * ShopDetailsActivity with the result's sku_id, and addList appends a page of results and
 * refreshes the list.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.veltatec.projects.tycb.activity.ShopDetailsActivity;
import com.veltatec.projects.tycb.bean.SerchBean;
import com.veltatec.projects.tycb.utils.TypefaceUtils;

import java.util.List;

public class SerchResultAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<SerchBean.DataBean.ListBean> datas;
    /**
     * Loaded once per adapter in the constructor; each bind reuses this instance rather than
     * loading the typeface again.
     */
    private Typeface robotoRegular;

    public SerchResultAdapter(Context context, List<SerchBean.DataBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
        robotoRegular = TypefaceUtils.getRobotoRegular(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.result_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The typeface is applied on every bind, before the price text is set, so recycled rows always
     * use it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv_pridce_lkls.setTypeface(robotoRegular);
        Glide.with(context).load("http://image.shop.example/" + datas.get(position).getGoods_image()).into(((ViewHolder) holder).iv_shdop_shenrm);
        ((ViewHolder) holder).tv_shop_ndame_asfde.setText(datas.get(position).getGoods_name());
        ((ViewHolder) holder).tv_pridce_lkls.setText("¥ " + datas.get(position).getPrice());
        ((ViewHolder) holder).tv_sell_nuddmmds.setText("销量" + datas.get(position).getSale_num());
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sku_id is put as an int extra, so the receiving activity has to read it with
                // getIntExtra.
                int sku_id = datas.get(position).getSku_id();
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("sku_id", sku_id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shop_ndame_asfde;
        TextView tv_pridce_lkls;
        TextView tv_sell_nuddmmds;
        ImageView iv_shdop_shenrm;
        LinearLayout ll_item_shd;

        public ViewHolder(View view) {
            super(view);
            tv_shop_ndame_asfde = view.findViewById(R.id.tv_shop_ndame_asfde);
            tv_pridce_lkls = view.findViewById(R.id.tv_pridce_lkls);
            tv_sell_nuddmmds = view.findViewById(R.id.tv_sell_nuddmmds);
            iv_shdop_shenrm = view.findViewById(R.id.iv_shdop_shenrm);
            ll_item_shd = view.findViewById(R.id.ll_item_shd);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SerchBean.DataBean.ListBean> getListData() {
        return datas;
    }
    public void addList(List<SerchBean.DataBean.ListBean> list) {
        // Appends to the shared list and notifies the whole data set, so every visible row is
        // bound again, not just the new ones.
        datas.addAll(list);
        notifyDataSetChanged();
    }
}
