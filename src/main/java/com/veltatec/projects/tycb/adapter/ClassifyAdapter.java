/*
 * Shows shop categories as a name and an image. Tapping a row opens ShopClassifyActivity with the
 * category id and name as extras. One fixed category name is the exception and shows a short toast
 * instead. The adapter reads the list passed in and never changes it.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.ShopClassifyActivity;
import com.veltatec.projects.tycb.bean.ShopClassBean;
import com.veltatec.projects.tycb.widget.T;

import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ShopClassBean.DataBean> datas;

    public ClassifyAdapter(Context context, List<ShopClassBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view comes from classify_layout. Only the name and image views are filled on
        // bind.
        View itemView=  LayoutInflater.from(context).inflate(R.layout.classify_layout,parent,false);
        ViewHolder vh=new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv_classify_name.setText(datas.get(position).getCategory_name());
        // The category image path is joined to the same fixed host prefix that the other adapters
        // use.
        Glide.with(context).load("http://images.shop.example/" + datas.get(position).getImage()).into(((ViewHolder) holder).iv_classify_pic);
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int category_id = datas.get(position).getCategory_id();
                String category_name = datas.get(position).getCategory_name();
                // An exact string comparison on the category name picks the toast branch. A null
                // name would throw here.
                if(category_name.equals("茶链溯源")){
                    T.showShort(context,"暂无茶链溯源活动页!");
                }else{
                    Intent intent=new Intent(context,ShopClassifyActivity.class);
                    // The id is stored as an int extra, so the receiving activity has to read it
                    // as an int under this key.
                    intent.putExtra("category_id",category_id);
                    intent.putExtra("category_name",category_name);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each list entry maps to one row, and the list must be non-null.
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_classify_name;
        ImageView iv_classify_pic;
        RelativeLayout rl_item_ass;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_classify_name = itemView.findViewById(R.id.tv_classify_name);
            iv_classify_pic = itemView.findViewById(R.id.iv_classify_pic);
            rl_item_ass = itemView.findViewById(R.id.rl_item_ass);

        }
    }
}
