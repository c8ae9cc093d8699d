/*
 * Lists cart entries with price, name and a Glide-loaded image, and lets any row be deleted
 * through its delete view. A delete removes the row from the held list, animates the removal and
 * then asks the DelectedItemPresenter to delete that cart id; the presenter is created and
 * attached in the constructor. The presenter is attached to the anonymous baseView, which shows
 * error messages through T.showShort and does nothing on success, so the row is already gone
 * locally whatever the outcome. The list is shared with the caller through the constructor,
 * getListData and addList.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.BaseBean;
import com.veltatec.projects.tycb.bean.BuyCardBean;
import com.veltatec.projects.tycb.presenter.DelectedItemPresenter;
import com.veltatec.projects.tycb.view.BaseView;
import com.veltatec.projects.tycb.widget.T;

import java.util.List;

public class SlideAdapter extends RecyclerView.Adapter<SlideAdapter.SlideViewHolder> {


    private List<BuyCardBean.DataBean.ListBean> mList;
    private Context mContext;
    private boolean isSlected;
    private DelectedItemPresenter delectedItemPresenter;


    /**
     * Callback target for the presenter; onSuccess leaves the list untouched because the row was
     * removed before the request.
     */
    BaseView baseView = new BaseView() {
        @Override
        public void onError(String msg) {
            T.showShort(mContext,msg);
        }

        @Override
        public void onSuccess(BaseBean d) {

        }
    };

    /**
     * The presenter is built, started with onCreate and given baseView before any row exists, so a
     * delete can run on the first click.
     */
    public SlideAdapter(Context context, List<BuyCardBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
        delectedItemPresenter = new DelectedItemPresenter(mContext);
        delectedItemPresenter.onCreate();
        delectedItemPresenter.attachView(baseView);
    }

    public List getListData() {
        return mList;
    }

    public void addList(List<BuyCardBean.DataBean.ListBean> ls) {
        mList.addAll(ls);
        notifyDataSetChanged();
    }

    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_slide_menu, parent, false);
        SlideViewHolder holder = new SlideViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SlideViewHolder slideViewHolder, final int position) {

        slideViewHolder.tv_item_price.setText("￥" + mList.get(position).getGoods_price());
        slideViewHolder.tv_item_name.setText(mList.get(position).getGoods_name());

        Glide.with(mContext)
                .load(mList.get(position).getGoods_img())
                .into(slideViewHolder.iv_shop_adskjf_s);
        slideViewHolder.ck_asd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // The listener is set once per holder and survives rebinding, so it cannot use the bound
        // position; it asks the holder for its current adapter position on each click.
        if (!slideViewHolder.tv_delete.hasOnClickListeners()) {
            slideViewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // read the cart id of the clicked row before it is removed
                    int adapterPosition = slideViewHolder.getAdapterPosition();
                    // NO_POSITION means the row is being removed or its position is not yet known,
                    // so the click is ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String cart_id = mList.get(adapterPosition).getCart_id();
                    mList.remove(adapterPosition);
                    // notifyItemRemoved shifts later rows without rebinding all of them; example:
                    // removing index 2 of 5 moves old rows 3 and 4 to 2 and 3.
                    notifyItemRemoved(adapterPosition);
                    // The server request uses the id read before the local removal.
                    delectedItem(cart_id);
                }
            });
        }
    }


    private void delectedItem(String cartId) {
        delectedItemPresenter.delectedCardItem(cartId);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class SlideViewHolder extends RecyclerView.ViewHolder {
        TextView tv_delete;
        ImageView iv_shop_adskjf_s;
        private TextView tv_item_name;
        private TextView tv_item_price;
        private CheckBox ck_asd;

        /**
         * The constructor is private, so only this adapter creates holders.
         */
        private SlideViewHolder(View itemView) {
            super(itemView);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            tv_item_price = itemView.findViewById(R.id.tv_item_price);
            iv_shop_adskjf_s = itemView.findViewById(R.id.iv_shop_adskjf_s);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            ck_asd = itemView.findViewById(R.id.ck_asd);
        }
    }
}
