/*
 * Feeds a ListView timeline of trace entries, each showing a time and a remark. Position 0 is
 * styled as the head: its top connector line is hidden, its text is orange and its dot uses the
 * first-dot drawable. Every later entry shows the connector, grey text and the normal dot. Views
 * are reused through a ViewHolder kept in each view's tag.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.LogitionfitBean;

import java.util.ArrayList;
import java.util.List;

public class TraceLdistAdapter extends BaseAdapter {
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    private Context context;

    /**
     * The constructor always replaces this list with the caller's, so rows come from the caller's
     * list by reference.
     */
    private List<LogitionfitBean.DataBean.TraceBean.ListBean>
            traceList = new ArrayList<LogitionfitBean.DataBean.TraceBean.ListBean>(1);

    public TraceLdistAdapter(Context context,
                             List<LogitionfitBean.DataBean.TraceBean.ListBean> dats) {
        this.context=context;
        this.traceList=dats;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return traceList.size();
    }

    @Override
    public LogitionfitBean.DataBean.TraceBean.ListBean getItem(int position) {
        return traceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id follows the index, not the entry.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is TYPE_TOP; every other index is TYPE_NORMAL.
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogitionfitBean.DataBean.TraceBean.ListBean logisticDetailInfo = getItem(position);
        ViewHolder viewHolder;
        // A reused view already carries its ViewHolder in the tag, so the lookups below run only
        // for newly inflated views.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemss_trace, parent, false);
            viewHolder.tvAcceptTime = (TextView) convertView.findViewById(R.id.tvAcceptTime);
            viewHolder.tvAcceptStation = (TextView) convertView.findViewById(R.id.tvAcceptStation);
            viewHolder.tvTopLine = (TextView) convertView.findViewById(R.id.tvTopLine);
            viewHolder.tvDot = (TextView) convertView.findViewById(R.id.tvDot);

            convertView.setTag(viewHolder);
        }
        // Each branch sets the line, both colours and the dot, so a reused view drops the other
        // style; example: a view first shown at position 0 and reused at 3 gets its top line back
        // to VISIBLE.
        if (getItemViewType(position) == TYPE_TOP) {
            viewHolder.tvTopLine.setVisibility(View.INVISIBLE);
            viewHolder.tvAcceptTime.setTextColor(context.getResources().getColor(R.color.qian_orange_color));
            viewHolder.tvAcceptStation.setTextColor(context.getResources().getColor(R.color.qian_orange_color));
            viewHolder.tvDot.setBackgroundResource(R.drawable.timelline_dot_first);
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            viewHolder.tvTopLine.setVisibility(View.VISIBLE);
            viewHolder.tvAcceptTime.setTextColor(context.getResources().getColor(R.color.qianhui_color));
            viewHolder.tvAcceptStation.setTextColor(context.getResources().getColor(R.color.qianhui_color));
            viewHolder.tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);
        }

        viewHolder.tvAcceptTime.setText(logisticDetailInfo.getDatetime());
        viewHolder.tvAcceptStation.setText(logisticDetailInfo.getRemark());

        return convertView;
    }

    static class ViewHolder {
        public TextView tvAcceptTime;
        public TextView tvAcceptStation;
        public TextView tvTopLine;
        public TextView tvDot;
    }
}
