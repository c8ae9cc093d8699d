/*
 * Feeds a ListView with an order's goods, each row showing a SKU name, a price after a yen sign
 * and a Glide-loaded image. Views are reused through a ViewHolder stored in the view's tag, and
 * every call refills all three fields for the given position.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.OrderListBean;

import java.util.List;

public class TraceListAdapter extends BaseAdapter {
    private Context context;
    private List<OrderListBean.DataBean.ListBean.OrderGoodsBean> orderGoodsBeans;

    public TraceListAdapter(Context ctx, List<OrderListBean.DataBean.ListBean.OrderGoodsBean> orderGoodsBeans) {

        this.context = ctx;
        this.orderGoodsBeans = orderGoodsBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orderGoodsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the goods bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // Only new views are inflated and looked up; reused ones bring their holder in the tag.
        if (convertView != null) {

            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        } else {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_trace, parent, false);
            viewHolder.tv_order_name_djf = view.findViewById(R.id.tv_order_name_djf);
            viewHolder.tv_price_akdjuf = view.findViewById(R.id.tv_price_akdjuf);
            viewHolder.iv_shop_ldjre = view.findViewById(R.id.iv_shop_ldjre);

            view.setTag(viewHolder);
        }
        viewHolder.tv_price_akdjuf
                .setText("¥ " + orderGoodsBeans.get(position).getPrice());
        viewHolder.tv_order_name_djf.setText(orderGoodsBeans.get(position).getSku_name());

        // The image URL is a fixed host prefix plus getApp_sku_image().
        Glide.with(context).load("http://images.example/"
                + orderGoodsBeans.get(position).getApp_sku_image())
                .into(viewHolder.iv_shop_ldjre);

        return view;
    }

    static class ViewHolder {
        public ImageView iv_shop_ldjre;
        public TextView tv_order_name_djf;
        public TextView tv_price_akdjuf;
    }
}
