/*
 * Lists team members, each row showing a circle-cropped avatar loaded with Glide from a fixed
 * image-host prefix, the nickname, the registration time, and a friend label chosen from lev. The
 * list passed to the constructor is used and mutated in place by addAllDatas and cleanDatas, so it
 * must be mutable. Only cleanDatas tells the RecyclerView about the change; after addAllDatas the
 * new rows appear on a later notify.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.NewAddPepBean;

import java.util.List;

public class NewAddPepAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder> {
    private List<NewAddPepBean.DataBean> list;
    private Context context;
    public NewAddPepAdapter(Context context, List<NewAddPepBean.DataBean> data) {
        this.context = context;
        this.list = data;
    }
    /**
     * Unlike cleanDatas, this does not call notifyDataSetChanged.
     */
    public void addAllDatas(List<NewAddPepBean.DataBean> mData) {
        list.addAll(mData);
    }
    /**
     * Clears the shared list in place and refreshes; a null list is skipped here, but getItemCount
     * would still throw on it.
     */
    public void cleanDatas() {
        if (list !=null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pep_team_item_layout, parent, false);
        return new ViewHolderEvents(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        // CircleCrop turns the loaded avatar into a circle before it is placed in the ImageView.
        RequestBuilder<Drawable> builder = Glide.with(context).load("http://image.shop.example/"+list.get(position).getHeadimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()));
        builder.into(((ViewHolderEvents)holder).iv_head_pic);
        ((ViewHolderEvents)holder).tv_name_titlehs.setText(list.get(position).getNickname());
        ((ViewHolderEvents)holder).tv_timde_sahs.setText(list.get(position).getReg_time()+"");
        // A lev of 1 gets the direct-friend label, and every other value, including 0 or
        // negatives, gets the non-direct label.
        int lev = list.get(position).getLev();
        if (lev==1){
            ((ViewHolderEvents)holder).tv_team_nbums.setText("一级好友");
        }else {
            ((ViewHolderEvents)holder).tv_team_nbums.setText("非直属好友");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class ViewHolderEvents extends RecyclerView.ViewHolder{
        private ImageView iv_head_pic,iv_skdie;
        private TextView tv_name_titlehs,tv_timde_sahs,tv_team_nbums;
        public ViewHolderEvents(@NonNull View view) {
            super(view);
            iv_head_pic = view.findViewById(R.id.iv_head_pic);
            iv_skdie = view.findViewById(R.id.iv_skdie);
            tv_name_titlehs = view.findViewById(R.id.tv_name_titlehs);
            tv_timde_sahs = view.findViewById(R.id.tv_timde_sahs);
            tv_team_nbums = view.findViewById(R.id.tv_team_nbums);
        }
    }
}
