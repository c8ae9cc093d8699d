/*
 * Lists team members with a circle-cropped avatar, nickname, registration time and team size
 * followed by 人. The type string given at construction switches behaviour. For "pep", each row
 * shows the crown image and a tap opens NextFriendsActivity for that user; for any other value the
 * crown is hidden and taps do nothing. Rows are appended with addAllDatas and emptied with
 * cleanDatas, both acting on the caller's list.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.veltatec.projects.tycb.activity.NextFriendsActivity;
import com.veltatec.projects.tycb.bean.TeamOneUserBean;

import java.util.List;

public class TeamPepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TeamOneUserBean.DataBean> list;
    private Context context;
    /**
     * Compared with equals on every bind and click, so it must be non-null.
     */
    private String type;

    public TeamPepAdapter(Context ctx, List<TeamOneUserBean.DataBean> list, String type) {
        this.context = ctx;
        this.list = list;
        this.type = type;
    }

    /**
     * Does not notify, so the caller must trigger a refresh before the new rows appear.
     */
    public void addAllDatas(List<TeamOneUserBean.DataBean> lt) {
        list.addAll(lt);
    }

    /**
     * Null-guarded and notifies, so a cleared list shows as empty at once.
     */
    public void cleanDatas() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.team_item_layout, parent, false);
        ViewHolderEvents holder = new ViewHolderEvents(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The avatar URL is a fixed host prefix plus getHeadimg(), and CircleCrop trims the bitmap
        // to a circle.
        RequestBuilder<Drawable> builder = Glide.with(context).load("http://images.example/" + list.get(position).getHeadimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()));
        builder.into(((ViewHolderEvents) holder).iv_head_pic);
        ((ViewHolderEvents) holder).tv_name_titlehs.setText(list.get(position).getNickname());
        ((ViewHolderEvents) holder).tv_timde_sahs.setText("" + list.get(position).getReg_time());
        ((ViewHolderEvents) holder).tv_team_nbums.setText(list.get(position).getTeamNum() + "人");
        // Both branches set visibility because recycled holders keep the last value.
        if (type.equals("pep")) {
            ((ViewHolderEvents) holder).iv_skdie.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderEvents) holder).iv_skdie.setVisibility(View.GONE);
        }
        ((ViewHolderEvents) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "pep" type navigates; for other types the click listener is still set
                // but does nothing.
                if (type.equals("pep")) {
                    int userId = list.get(position).getUserId();
                    Intent lIntent = new Intent(context, NextFriendsActivity.class);
                    // The int id travels as a string extra; example: 42 becomes "42".
                    lIntent.putExtra("userId", String.valueOf(userId));
                    context.startActivity(lIntent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 内部类
     */
    class ViewHolderEvents extends RecyclerView.ViewHolder {
        private ImageView iv_head_pic;//头像
        private ImageView iv_skdie;//皇冠
        private TextView tv_name_titlehs;//名字
        private TextView tv_timde_sahs;//时间
        private TextView tv_team_nbums;//团队总人数

        public ViewHolderEvents(View itemView) {
            super(itemView);
            iv_head_pic = itemView.findViewById(R.id.iv_head_pic);
            iv_skdie = itemView.findViewById(R.id.iv_skdie);
            tv_name_titlehs = itemView.findViewById(R.id.tv_name_titlehs);
            tv_timde_sahs = itemView.findViewById(R.id.tv_timde_sahs);
            tv_team_nbums = itemView.findViewById(R.id.tv_team_nbums);
        }

    }
}
