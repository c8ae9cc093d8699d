/*
 * Lists people with their avatar, nickname, time, subsidy amount and spending, one row per
 * PerFormeceBean.DataBean.ListBean. The caller's list backs the rows directly. addAllDatas appends
 * and cleanDatas empties that same list.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.PerFormeceBean;

import java.util.List;

public class PerFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PerFormeceBean.DataBean.ListBean> list;

    public PerFormAdapter(Context context, List<PerFormeceBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends without any notify call, so the caller must notify the adapter before the new rows
     * appear.
     */
    public void addAllDatas(List<PerFormeceBean.DataBean.ListBean> lis) {
        list.addAll(lis);
    }

    /**
     * Skips a null list. Otherwise it empties the caller's list too, since it is the same object,
     * and refreshes every row.
     */
    public void cleanDatas() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.teaxxm_item_layout, parent, false);
        return new ViewHolderEvents(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Glide loads the avatar from a fixed host prefix plus the head-image path and crops it to
        // a circle.
        Glide.with(context).load("http://image.shop.example/" + list.get(position).getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((ViewHolderEvents) holder).iv_head_pic);
        ((ViewHolderEvents) holder).tv_name_titlehs.setText(list.get(position).getNickname());
        ((ViewHolderEvents) holder).tv_timde_sahs.setText("" + list.get(position).getCreateTime());
        ((ViewHolderEvents) holder).vt_dai_jiesuan.setText(list.get(position).getSubsidyPrice() + "元");//补贴金
        ((ViewHolderEvents) holder).tv_xiaofei.setText(list.get(position).getPayPrice() + "元");//消费
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolderEvents extends RecyclerView.ViewHolder {
        private ImageView iv_head_pic;
        private TextView tv_xiaofei;
        private TextView tv_name_titlehs;
        private TextView tv_timde_sahs;
        private TextView vt_dai_jiesuan;

        public ViewHolderEvents(@NonNull View itemView) {
            super(itemView);
            iv_head_pic = itemView.findViewById(R.id.iv_head_pic);
            tv_xiaofei = itemView.findViewById(R.id.tv_xiaofei);
            tv_name_titlehs = itemView.findViewById(R.id.tv_name_titlehs);
            tv_timde_sahs = itemView.findViewById(R.id.tv_timde_sahs);
            vt_dai_jiesuan = itemView.findViewById(R.id.vt_dai_jiesuan);
        }
    }
}
