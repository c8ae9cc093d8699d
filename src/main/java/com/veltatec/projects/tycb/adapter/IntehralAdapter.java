/*
 * Shows plain strings, one per row, in a single TextView. addAllDatas and cleanDatas change the
 * list the caller passed in and then redraw everything.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;

import java.util.List;

public class IntehralAdapter  extends RecyclerView.Adapter{


    private Context context ;
    private List<String> list ;

    public IntehralAdapter(Context context, List<String> list) {
        this.context=context;
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     * @param listdataes
     */
    public  void addAllDatas(List<String> listdataes){
        // Appends the next page to the shared list, and every row is redrawn afterwards.
        list.addAll(listdataes);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses integral_pic_item_layout, since there is only one view type.
        return new PicViewHolder(LayoutInflater.from(context).inflate(R.layout.integral_pic_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PicViewHolder) holder).tv_notice_isstem_title.setText(list.get(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 清空数据
     */
    public void cleanDatas() {
        // Empties the caller's list in place, so getItemCount drops to 0 on the next layout.
        list.clear();
        notifyDataSetChanged();
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        TextView tv_notice_isstem_title;

        public PicViewHolder(View itemView) {
            super(itemView);
            tv_notice_isstem_title = itemView.findViewById(R.id.tv_notice_isstem_title);
        }
    }
}
