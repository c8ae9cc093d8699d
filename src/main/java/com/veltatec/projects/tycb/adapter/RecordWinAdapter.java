/*
 * Lists prize-win records. Each record carries its prize details as a JSON string, which Gson
 * parses into JiangPinBean on every bind to get the goods image and the prize name. Each row also
 * shows the period id after a "期号：" label and the winning code. An address view is shown only for
 * records whose isDeliver is 0. The details button opens RecoderDetailesActivity for the record's
 * winnerId, and addList appends pages to the same list that getListData returns.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.google.gson.Gson;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.RecoderDetailesActivity;
import com.veltatec.projects.tycb.bean.JiangPinBean;
import com.veltatec.projects.tycb.bean.ZgJngReceodBean;

import java.util.List;

public class RecordWinAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference: the list passed to the constructor, the one addList extends, and the one
     * getListData returns are one object.
     */
    public List<ZgJngReceodBean.DataBean.RecordsBean> datas;

    public RecordWinAdapter(Context context, List<ZgJngReceodBean.DataBean.RecordsBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.winnerid_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        String pointLotteryInfo = datas.get(position).getPointLotteryInfo();

        // Parsed again on every bind, not cached, so scrolling a row back into view repeats the
        // JSON parse for that record.
        JiangPinBean jiangPinBean = new Gson().fromJson(pointLotteryInfo, JiangPinBean.class);

        // The goods image path from the parsed prize info is appended to a fixed image host
        // prefix.
        RequestBuilder<Drawable> builder = Glide.with(context).load("http://image.shop.example/" + jiangPinBean.getGoodsImg());
        builder.into(((ViewHolder) holder).iv_zhonsgd_shopnsd);
        ((ViewHolder) holder).tv_qihao_number.setText("期号："+datas.get(position).getPointLotteryId());
        ((ViewHolder) holder).zhong_number_sfgf.setText(datas.get(position).getWinCode() + "");
        ((ViewHolder) holder).tv_jiang_name_pin.setText(jiangPinBean.getLotteryName());
        // Only an isDeliver of exactly 0 shows the address prompt; any other value hides it. Both
        // branches set visibility because a recycled row keeps the state of its previous record.
        if (datas.get(position).getIsDeliver() == 0) {
            ((ViewHolder) holder).tv_tian_address.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder) holder).tv_tian_address.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).tv_seek_detailedds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The winner id is read from datas at click time and is the only extra the details
                // screen receives.
                String winnerId = datas.get(position).getWinnerId();
                Intent intent = new Intent(context, RecoderDetailesActivity.class);
                intent.putExtra("winnerId", winnerId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_seek_wuliu;
        TextView tv_seek_detailedds;
        TextView tv_tian_address;
        ImageView iv_zhonsgd_shopnsd;
        TextView tv_qihao_number;
        TextView zhong_number_sfgf;
        TextView tv_jiang_name_pin;

        public ViewHolder(View view) {
            super(view);
            tv_seek_wuliu = view.findViewById(R.id.tv_seek_wuliu);
            tv_seek_detailedds = view.findViewById(R.id.tv_seek_detailedds);
            tv_tian_address = view.findViewById(R.id.tv_tian_address);
            iv_zhonsgd_shopnsd = view.findViewById(R.id.iv_zhonsgd_shopnsd);
            tv_qihao_number = view.findViewById(R.id.tv_qihao_number);
            zhong_number_sfgf = view.findViewById(R.id.zhong_number_sfgf);
            tv_jiang_name_pin = view.findViewById(R.id.tv_jiang_name_pin);
        }
    }

    /**
     * Appends without notifying; the caller must refresh the adapter for the new records to
     * appear.
     */
    public void addList(List<ZgJngReceodBean.DataBean.RecordsBean> list) {
        datas.addAll(list);
    }
    /**
     * Returns the live list, not a copy, so changes made through it affect what is bound.
     */
    public List<ZgJngReceodBean.DataBean.RecordsBean> getListData() {
        return datas;
    }
}
