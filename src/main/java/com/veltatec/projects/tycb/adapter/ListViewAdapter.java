/*
 * Fills a ListView with the goods of one order, showing price, SKU name and image, plus a refund
 * button that only shows a toast. Rows are reused through a holder stored in each view's tag. The
 * list is read as given and never changed.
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
import com.veltatec.projects.tycb.bean.OrderDetailBean;
import com.veltatec.projects.tycb.widget.T;

import java.util.List;

public class ListViewAdapter  extends BaseAdapter {

    private Context context;
    private List<OrderDetailBean.DataBean.OrderGoodsBean> orderGoodsBeans;

    public ListViewAdapter(Context context, List<OrderDetailBean.DataBean.OrderGoodsBean> orderGoodsBeans) {
        this.context=context;
        this.orderGoodsBeans=orderGoodsBeans;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return orderGoodsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the bean, so callers must index orderGoodsBeans
        // themselves to get the goods.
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
        // A recycled view must already carry a ViewHolder tag, which holds for every view inflated
        // in the else branch below.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
            view=convertView;
        } else {
            viewHolder = new ViewHolder();
            // Inflated against the parent for layout params but not attached, because the ListView
            // adds the returned view itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_tr_ace, parent, false);
            viewHolder.tv_ordeddr_nadme_djf = view.findViewById(R.id.tv_ordeddr_nadme_djf);
            viewHolder.tv_pccrice_akdjuf = view.findViewById(R.id.tv_pccrice_akdjuf);
            viewHolder.tv_tuikuan_sfg = view.findViewById(R.id.tv_tuikuan_sfg);
            viewHolder.iv_swwhop_ldjre=view.findViewById(R.id.iv_swwhop_ldjre);
            // Storing the holder in the tag lets later calls skip the four findViewById lookups on
            // reuse.
            view.setTag(viewHolder);
        }

        viewHolder.tv_pccrice_akdjuf.setText("¥ " + orderGoodsBeans.get(position).getPrice());
        viewHolder.tv_ordeddr_nadme_djf.setText(orderGoodsBeans.get(position).getSku_name());

        Glide.with(context).load("http://images.shop.example/"+orderGoodsBeans.get(position).getApp_sku_image()).into(viewHolder.iv_swwhop_ldjre);
        // The click handler is set on every call, so a reused view gets a fresh one. It does not
        // depend on position and only shows a toast.
        viewHolder.tv_tuikuan_sfg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShort(context,"请联系客服退款!");
            }
        });

        return view;
    }

    /**
     * Static and without logic, it only caches the row's child views for reuse.
     */
    static class ViewHolder {
        public TextView tv_ordeddr_nadme_djf;
        public TextView tv_pccrice_akdjuf;
        public TextView tv_tuikuan_sfg;
        public ImageView iv_swwhop_ldjre;
    }
}
