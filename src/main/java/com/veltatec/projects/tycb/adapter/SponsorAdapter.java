/*
 * Shows an array of strings as options with one highlighted at a time, starting with the first.
 * selectedPosition is the shared state: binding styles each row by comparing its position with it.
 * A tap updates it, informs the optional OnItemClickListener and redraws all rows so the old
 * highlight clears.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;

public class SponsorAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener;
    /**
     * An index into datas, not a value; 0 makes the first option look selected before any tap.
     */
    private int selectedPosition = 0;
    public Context context;
    public String[] datas;

    public SponsorAdapter(Context context, String[] datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sponsor_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //如果当前位置就是选中位置，就改变其颜色
        if (selectedPosition == position) {
            ((ViewHolder) holder).tv_team_numsd.setTextColor(context.getResources().getColor(R.color.login_text_color));
            ((ViewHolder) holder).tv_team_numsd.setBackground(context.getResources().getDrawable(R.drawable.selected_bg_shap));
        }else {
            //否则恢复未选中的样式
            ((ViewHolder) holder).tv_team_numsd.setTextColor(context.getResources().getColor(R.color.tedxtdd_color_persion));
            ((ViewHolder) holder).tv_team_numsd.setBackground(context.getResources().getDrawable(R.drawable.un_selected_bg_shap));
        }
        ((ViewHolder) holder).tv_team_numsd.setText(datas[position]);
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition=position;
                // The listener is optional; the selection still changes when none is set.
                if (listener!=null){
                    listener.onItemClick(position);
                }
                // A full refresh restyles both the old and new selection; example: tapping 2 while
                // 0 is selected rebinds row 0 in the unselected style and row 2 in the selected
                // one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // datas must be non-null; an empty array shows no rows and nothing looks selected.
        return datas.length;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_team_numsd;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_team_numsd = itemView.findViewById(R.id.tv_team_numsd);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
