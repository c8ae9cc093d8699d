/*
 * Shows a list of shop goods in a RecyclerView, each row with a Glide-loaded image, a price after
 * a yen sign and a name. The list given to the constructor is kept by reference and grown in place
 * by addList, so the caller and getListData see the same rows. Tapping a row with a non-empty
 * goods id opens DetailsOfGoods with that id and then posts a value through DetailActivity's
 * static liveDatad.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.DetailActivity;
import com.veltatec.projects.tycb.activity.DetailsOfGoods;
import com.veltatec.projects.tycb.bean.ShopListBean;
import com.veltatec.projects.tycb.widget.T;

import java.util.List;

/*
 * 店铺的recyvierView适配器
 * */
public class ShopDetailAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShopListBean.DataBean.ListBean> list;
    private Context context;

    /**
     * Appends in place and redraws every row, so the list passed to the constructor must accept
     * addAll.
     */
    public void addList(List<ShopListBean.DataBean.ListBean> newList) {
        list.addAll(newList);
        notifyDataSetChanged();
    }

    public ShopDetailAdapter(Context ctx, List<ShopListBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = ctx;
    }

    /**
     * Returns the held list itself, raw-typed; edits made through it show only after a notify
     * call.
     */
    public List getListData() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_list_item, parent, false);
        ViewHolderSHop holder = new ViewHolderSHop(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The image path is loaded exactly as the bean returns it, with no host prefix added.
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(list.get(position).getGoods_img());
        builder.into(((ViewHolderSHop) holder).iv_shop_pic);

        ((ViewHolderSHop) holder).tv_price
                .setText("¥ " + list.get(position).getGoods_price());
        ((ViewHolderSHop) holder).tv_names
                .setText(list.get(position).getGoods_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean at the position captured when this row was bound.
                String goods_id = list.get(position).getGoods_id();
                // TextUtils.isEmpty treats null and "" alike, so either one skips navigation and
                // passes the missing-id message to T.showShort.
                if (!TextUtils.isEmpty(goods_id)) {
                    Intent intent = new Intent(context, DetailsOfGoods.class);
                    intent.putExtra("goods_id", goods_id);
                    context.startActivity(intent);
                    // Sent only on the success branch, after startActivity; the fixed value "99"
                    // reaches whatever observes liveDatad.
                    DetailActivity.liveDatad.postValue("99");
                } else {
                    T.showShort(context, "商品id缺失！");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**内部类*/
    class ViewHolderSHop extends RecyclerView.ViewHolder {

        private ImageView iv_shop_pic;
        private TextView tv_names;
        private TextView tv_price;

        public ViewHolderSHop(View itemView) {
            super(itemView);
            iv_shop_pic = itemView.findViewById(R.id.iv_shop_pic);
            tv_names = itemView.findViewById(R.id.tv_names);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
