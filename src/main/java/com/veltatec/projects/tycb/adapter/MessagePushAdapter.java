/*
 * Shows group-buy push notices in a RecyclerView, one row per PinGouMessBean.DataBean, where each
 * row's noticeContent JSON is parsed into a DetailsPBean on every bind and feeds the image, texts
 * and prices. The row button depends on noticeType: 1 opens OrderDetailsPActivity for the order,
 * and any other value sends the order id to BackOrderPre. That request's outcome comes back
 * through backorderview, which shows a toast and, on success, posts to
 * PushMessageActivity.mutableLiveData. The presenter is built, started and given its view once in
 * the constructor, and is shared by all rows.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.OrderDetailsPActivity;
import com.veltatec.projects.tycb.activity.PushMessageActivity;
import com.veltatec.projects.tycb.bean.BackMessBean;
import com.veltatec.projects.tycb.bean.DetailsPBean;
import com.veltatec.projects.tycb.bean.PinGouMessBean;
import com.veltatec.projects.tycb.presenter.BackOrderPre;
import com.veltatec.projects.tycb.view.BackMessView;
import com.veltatec.projects.tycb.widget.T;

import java.util.List;

public class MessagePushAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PinGouMessBean.DataBean> pushMsgBeanList;
    private BackOrderPre backOrderPre;
    /**
     * The list is kept by reference, not copied, so addDatas grows the caller's list and it must
     * support addAll.
     */
    public MessagePushAdapter(Context context, List<PinGouMessBean.DataBean> pushMsgBeanList) {
        this.context = context;
        this.pushMsgBeanList = pushMsgBeanList;
        backOrderPre = new BackOrderPre(context);
        backOrderPre.onCreate();
        // backorderview is a field initializer, and Java runs those before the constructor body,
        // so the view handed to the presenter here is already set even though it is declared
        // further down.
        backOrderPre.attachView(backorderview);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_push_item, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MessageViewHolder viewHolder=(MessageViewHolder)holder;
        viewHolder.xianzai_price.setText("¥ "+String.valueOf( pushMsgBeanList.get(position)));
        String noticeContent = pushMsgBeanList.get(position).getNoticeContent();
        // Gson returns null for null or empty input, and the calls below would then throw, so
        // every notice needs parseable content.
        final DetailsPBean detailsPBean = new Gson().fromJson(noticeContent, DetailsPBean.class);
        Glide.with(context).load("http://image.shop.example/"+detailsPBean.getGoodsImgs()).into(viewHolder.iv_shop_pic);
        // Captured as final so the click listener below acts on the type seen at bind time; the
        // button text, color and background are set in both branches so a recycled row never keeps
        // the previous row's style.
        final int noticeType = pushMsgBeanList.get(position).getNoticeType();
        if (noticeType==1){
            viewHolder.tv_seek_ordertg.setText("查看订单");
            viewHolder.tv_seek_ordertg.setTextColor(context.getResources().getColor(R.color.tedxtdd_color_persion));
            viewHolder.tv_seek_ordertg.setBackground(context.getResources().getDrawable(R.drawable.bg_hui_sd_shap));
        }else {
            viewHolder.tv_seek_ordertg.setText("我要接收");
            viewHolder.tv_seek_ordertg.setTextColor(context.getResources().getColor(R.color.p_color));
            viewHolder.tv_seek_ordertg.setBackground(context.getResources().getDrawable(R.drawable.selected_messg_shap));
        }
        // A pgType of 1 colors the message with p_color, and any other value uses black_2c; both
        // branches are needed because holders are reused.
        if (detailsPBean.getPgType()==1){
            viewHolder.tv_p_is_f.setTextColor(context.getResources().getColor(R.color.p_color));
        }else {
            viewHolder.tv_p_is_f.setTextColor(context.getResources().getColor(R.color.black_2c));
        }
        viewHolder.tv_p_is_f.setText(detailsPBean.getMessage());
        viewHolder.tv_title_name_asd.setText(detailsPBean.getGoodsName());
        viewHolder.tv_price_aa.setText("补贴金 ¥" + detailsPBean.getSubsidyPrice());
        viewHolder.tv_youhui_price.setText("¥ " + detailsPBean.getPrice());
        // This price text replaces the one written at the top of the method, so the row shows
        // pgPrice.
        viewHolder.xianzai_price.setText("¥ " + detailsPBean.getPgPrice());


        viewHolder.tv_seek_ordertg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 only navigates, passing the order id under the extra key orderid; other
                // types start a server request whose reply goes to backorderview.
                if (noticeType==1){
                    Intent intent = new Intent(context, OrderDetailsPActivity.class);
                    intent.putExtra("orderid",detailsPBean.getOrderId());
                    context.startActivity(intent);
                }else {
                    String orderId = detailsPBean.getOrderId();//订单Id
                    backOrderPre.getOrderListBean(orderId);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return pushMsgBeanList.size();
    }

    /**
     * Receives BackOrderPre results; both outcomes show the server message, and only success posts
     * "33", which postValue delivers to the LiveData's observers on the main thread.
     */
    BackMessView backorderview = new BackMessView() {
        @Override
        public void onSuccess(BackMessBean backMessBean) {
            if (backMessBean.isSuccess()) {
                T.showShort(context, backMessBean.getMsg());
                PushMessageActivity.mutableLiveData.postValue("33");
            } else {
                T.showShort(context, backMessBean.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            T.showShort(context, error);
        }
    };

    /**
     * Returns the adapter's own list, so changes made through it are not seen by the RecyclerView
     * until a notify call.
     */
    public List<PinGouMessBean.DataBean> getListData() {
        return pushMsgBeanList;
    }

    public void addDatas(List<PinGouMessBean.DataBean> list) {
        pushMsgBeanList.addAll(list);
        notifyDataSetChanged();
    }


    //拼团消息
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_p_is_f ;
        private ImageView iv_shop_pic ;
        TextView tv_title_name_asd,tv_price_aa,tv_youhui_price,xianzai_price,tv_seek_ordertg;
        /**
         * Looks up every row view once per holder so onBindViewHolder can reuse them on recycled
         * rows.
         */
        public MessageViewHolder(@NonNull View view) {
            super(view);
            tv_p_is_f = view.findViewById(R.id.tv_p_is_f);
            iv_shop_pic = view.findViewById(R.id.iv_shop_pic);
            tv_title_name_asd = view.findViewById(R.id.tv_title_name_asd);
            tv_price_aa = view.findViewById(R.id.tv_price_aa);
            tv_youhui_price = view.findViewById(R.id.tv_youhui_price);
            xianzai_price = view.findViewById(R.id.xianzai_price);
            tv_seek_ordertg = view.findViewById(R.id.tv_seek_ordertg);
        }
    }


}
