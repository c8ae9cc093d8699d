/*
 * Shows participant avatars in a grid. An entry gets a marker view when its isLaunch is 1. An
 * entry nicknamed "pep" shows the default portrait. Any other entry shows its headimg loaded by
 * Glide as a round image. "pep" is the nickname PinGouAdapter gives the placeholder entries it
 * adds for missing seats, and clearList empties the list and refreshes the grid.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.JonerPepBean;

import java.util.List;

public class RoteAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * The caller's list is kept by reference, so clearList empties the caller's list as well.
     */
    List<JonerPepBean.DataBean.ListBean> list ;

    public RoteAdapter(Context context, List<JonerPepBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }
    /**

     * 清除数据

     */

    public void clearList(){

        // Clears the shared list object itself, then notifies so the grid redraws empty.
        list.clear();
        notifyDataSetChanged();

    }


    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view  =  LayoutInflater.from(context).inflate(R.layout.rote_item_oney,parent,false);
        StandViewHolder holder = new StandViewHolder(view);

        return holder;

    }


    @Override

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only an isLaunch of 1 shows the marker. Both branches set visibility because recycled
        // cells keep their previous state.
        if (list.get(position).getIsLaunch() == 1) {

            ((StandViewHolder) holder).iv_is_p_zhu.setVisibility(View.VISIBLE);
        }else {
            ((StandViewHolder) holder).iv_is_p_zhu.setVisibility(View.GONE);

        }
        // "pep" entries are placeholders with no headimg, so they get a local default image
        // instead of a network load.
        if (list.get(position).getNickname().equals("pep")) {
            ((StandViewHolder) holder).iv_title_ldjf.setImageResource(R.mipmap.default_portrait);
        }else {
        // The headimg path is appended to a fixed image host prefix and cropped to a circle.
        Glide.with(context).load("http://image.shop.example/" + list.get(position).getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((StandViewHolder) holder).iv_title_ldjf);
        }
    }

    @Override

    public int getItemCount() {

        return list.size();

    }



    /**
     * Holds the avatar view and the marker view, looked up once per inflated cell.
     */
    public class StandViewHolder extends RecyclerView.ViewHolder {


        ImageView iv_title_ldjf,iv_is_p_zhu;

        public StandViewHolder(View view) {

            super(view);

            iv_is_p_zhu = view.findViewById(R.id.iv_is_p_zhu);

            iv_title_ldjf = view.findViewById(R.id.iv_title_ldjf);

        }

    }

}
