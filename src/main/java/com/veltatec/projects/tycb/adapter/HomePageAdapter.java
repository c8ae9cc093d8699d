/*
 * Shows group-buy goods, each with its first image, name, subsidy price, group price and a sold
 * count. Tapping a row starts ProductDetailsActivity with the goods id under the key good_id. The
 * list is held by reference, and getListData returns it untyped.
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
import com.veltatec.projects.tycb.activity.ProductDetailsActivity;
import com.veltatec.projects.tycb.bean.HpmeShaopBean;
import com.veltatec.projects.tycb.utils.TypefaceUtils;

import java.util.List;

public class HomePageAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<HpmeShaopBean.DataBean> list;
    private Context context;
    public HomePageAdapter(Context context, List<HpmeShaopBean.DataBean> list) {
        this.list=list;
        this.context=context;
    }

    /**
     * Returns the raw list, so callers get no element type and must cast entries to DataBean.
     */
    public List getListData(){
        return list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  itemView=  LayoutInflater.from(context).inflate(R.layout.hoem_pg_item_one,parent,false);
        ViewHolderSHop vh=new ViewHolderSHop(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Image names are comma-separated and only the first is shown. For example, "a.jpg,b.jpg"
        // gives "a.jpg". An empty string still yields one element, so split[0] exists, but a null
        // value throws.
        String[] split = list.get(position).getGoodsImgs().split(",");
        Glide.with(context).load("http://images.shop.example/"+split[0]).into(((ViewHolderSHop) holder).iv_hoem_pg_bg);
        ((ViewHolderSHop) holder).tv_name_dfhf.setText(list.get(position).getGoodsName());
        ((ViewHolderSHop) holder).tv_butie_price.setTypeface(TypefaceUtils.getDINProRegular(context));
        ((ViewHolderSHop) holder).tv_butie_price.setText("¥ " + list.get(position).getSubsidyPrice());
        ((ViewHolderSHop) holder).tv_price_sj.setTypeface(TypefaceUtils.getDINProRegular(context));
        ((ViewHolderSHop) holder).tv_price_sj.setText("¥ " + list.get(position).getPgPrice());
        ((ViewHolderSHop) holder).tv_sell_numsf.setText(list.get(position).getSaleNum() + "人已拼购");
        ((ViewHolderSHop) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goodsId = list.get(position).getGoodsId();
                Intent intent=new Intent(context, ProductDetailsActivity.class);
                // The extra key is good_id, which the receiving activity must read under exactly
                // that name.
                intent.putExtra("good_id",goodsId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }




    class ViewHolderSHop  extends RecyclerView.ViewHolder{

        private ImageView iv_hoem_pg_bg;
        private TextView tv_name_dfhf,tv_price_sj,tv_pg_num_pep,tv_butie_price,tv_sell_numsf;
        public ViewHolderSHop(View itemView) {
            super(itemView);
            iv_hoem_pg_bg=itemView.findViewById(R.id.iv_hoem_pg_bg);
            tv_name_dfhf=itemView.findViewById(R.id.tv_name_dfhf);
            tv_price_sj=itemView.findViewById(R.id.tv_price_sj);
            tv_pg_num_pep=itemView.findViewById(R.id.tv_pg_num_pep);
            tv_butie_price=itemView.findViewById(R.id.tv_butie_price);
            tv_sell_numsf=itemView.findViewById(R.id.tv_sell_numsf);
        }
    }
}
