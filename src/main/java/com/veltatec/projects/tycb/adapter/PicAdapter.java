/*
 * Shows group-buy products, each with its image, subsidy amount, group price, name and how many
 * people have joined. Rows come directly from the caller's list of
 * CommdityLevelBean.DataBean.RecordsBean. addAllDatas appends and cleanDatas clears that list, and
 * both refresh the whole view. Tapping a product opens ProductDetailsActivity with its goods id.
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
import com.veltatec.projects.tycb.activity.ProductDetailsActivity;
import com.veltatec.projects.tycb.bean.CommdityLevelBean;
import com.veltatec.projects.tycb.utils.TypefaceUtils;

import java.util.List;

public class PicAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommdityLevelBean.DataBean.RecordsBean> list;

    public PicAdapter(Context context, List<CommdityLevelBean.DataBean.RecordsBean> list) {
        this.context = context;
        // The caller's list is kept as it is, so later changes through this adapter also change
        // the caller's list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addAllDatas(List<CommdityLevelBean.DataBean.RecordsBean> lis) {
        list.addAll(lis);
        // Appends and then redraws every row rather than notifying only the inserted range.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pic_item_layout, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Glide loads the goods image from a fixed host prefix joined to the path from the record.
        Glide.with(context).load("http://image.shop.example/" + list.get(position).getGoodsImgs()).into(((PicViewHolder) holder).iv_viscise_pic);
        //补贴金额
        ((PicViewHolder) holder).tv_bu_jinbi_sd.setTypeface(TypefaceUtils.getRobotoRegular(context));
        ((PicViewHolder) holder).tv_bu_jinbi_sd.setText("¥ " + list.get(position).getSubsidyPrice());
        //拼购单价
        ((PicViewHolder) holder).tv_shop_price_sad.setTypeface(TypefaceUtils.getRobotoRegular(context));
        ((PicViewHolder) holder).tv_shop_price_sad.setText("¥ " + list.get(position).getPgPrice());
        //商品名称
        ((PicViewHolder) holder).tv_name_group_ds.setText("" + list.get(position).getGoodsName());
        //已拼几件
        ((PicViewHolder) holder).tv_yishou.setText(list.get(position).getSaleNum() + "人已拼购");
        //点击跳转详情
        ((PicViewHolder) holder).ll_enter_detailes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is read when the click happens, using the position from bind time,
                // and is passed as a String extra under "good_id".
                String goodsId = list.get(position).getGoodsId();
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("good_id", goodsId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the image, the clickable container and the four text fields once per inflated row.
     */
    class PicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_viscise_pic;
        private LinearLayout ll_enter_detailes;
        TextView tv_bu_jinbi_sd, tv_name_group_ds, tv_shop_price_sad, tv_yishou;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_viscise_pic = itemView.findViewById(R.id.iv_viscise_pic);
            ll_enter_detailes = itemView.findViewById(R.id.ll_enter_detailes);
            //补贴金额
            tv_bu_jinbi_sd = itemView.findViewById(R.id.tv_bu_jinbi_sd);
            //拼购名称
            tv_name_group_ds = itemView.findViewById(R.id.tv_name_group_ds);
            //拼购单价
            tv_shop_price_sad = itemView.findViewById(R.id.tv_shop_price_sad);
            //已拼买
            tv_yishou = itemView.findViewById(R.id.tv_yishou);
        }
    }

    /**
     * Clears the same list the caller passed in, then refreshes every row so the view shows empty.
     */
    public void cleanDatas() {
        list.clear();
        notifyDataSetChanged();
    }

}
