/*
 * Turns a list of bargain records into rows, each showing an avatar, a nickname, a countdown, a
 * remaining amount and a button that opens BarterFriendActivity for that record's order. The
 * adapter keeps the caller's list by reference, so addList grows that same list and getListData
 * hands it back. Each bind reads the record at the given position, parses its seconds string to
 * start the countdown, and computes the amount from three price strings with BigDecimal.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.BarterFriendActivity;
import com.veltatec.projects.tycb.bean.KanJiaShopBean;
import com.veltatec.projects.tycb.widget.CountDownUtil;
import com.veltatec.projects.tycb.widget.CountDownView;

import java.math.BigDecimal;
import java.util.List;

public class BargainListAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<KanJiaShopBean.DataBean.RecordsBean> datas;


    public BargainListAdapter(Context context, List<KanJiaShopBean.DataBean.RecordsBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets the RecyclerView's layout params, but with
        // attachToRoot false because the RecyclerView adds the view itself.
        View  itemView=  LayoutInflater.from(context).inflate(R.layout.itddddem_rc_ping,parent,false);
        ViewHolder vh=new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The head image path is appended to a fixed host prefix, and CircleCrop trims the loaded
        // bitmap to a circle before it is shown.
        Glide.with(context).load("http://images.shop.example/" +  datas.get(position).getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((ViewHolder) holder).iv_p_titdddle_pic);
        ((ViewHolder) holder).tv_name_p.setText(datas.get(position).getNickName());

        // The seconds string must parse as an int or Integer.valueOf throws NumberFormatException.
        // The 1000l literal makes the product a long, so a value such as 90 becomes 90000 ms
        // without int overflow.
        Integer second = Integer.valueOf(datas.get(position).getSecond());
        ((ViewHolder) holder).tv_shengyu_time.setHourtMinuteAddsSecond(second * 1000l);
        ((ViewHolder) holder).tv_shengyu_time.setTextView(R.color.dan_cor_fs_black, R.color.transparent, R.dimen.sp_12, R.color.dan_cor_fs_black);
        ((ViewHolder) holder).tv_shengyu_time.finshTime(new CountDownUtil.CallTimeFinshBack() {
            @Override
            public void finshTime() {
                Log.d("TAG", "finshTime: ");
            }

            @Override
            public void getTime(long ltime) {
                Log.d("TAG", "getTime: " + ltime + "");
                Integer second = Long.valueOf(ltime).intValue();
            }

        });


        String minPrice = datas.get(position).getMinPrice();
        String cutPrice = datas.get(position).getCutPrice();
        String payPrice = datas.get(position).getPayPrice();
        // Computes payPrice minus minPrice minus cutPrice with exact decimal arithmetic. For
        // example, "100.00" minus "60.00" minus "25.50" gives 14.50. A null or non-numeric string
        // throws while binding.
        BigDecimal bigDecimal = new BigDecimal(payPrice).subtract(new BigDecimal(minPrice)).subtract(new BigDecimal(cutPrice));
        ((ViewHolder) holder).tv_cha_pep.setText("¥ " + bigDecimal+"元");

        ((ViewHolder) holder).tv_go_p_orddddder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is read from the list when the button is tapped, using the position
                // captured at bind time.
                String orderId = datas.get(position).getOrderId();
                Intent intent=new Intent(context,BarterFriendActivity.class);
                intent.putExtra("orderId",orderId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, so datas must not be null.
        return   datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_go_p_orddddder,tv_name_p,tv_cha_pep;
        ImageView iv_p_titdddle_pic;
        CountDownView tv_shengyu_time;
        public ViewHolder(View itemView) {
            super(itemView);

            tv_go_p_orddddder=itemView.findViewById(R.id.tv_go_p_orddddder);
            iv_p_titdddle_pic=itemView.findViewById(R.id.iv_p_titdddle_pic);
            tv_name_p=itemView.findViewById(R.id.tv_name_p);
            tv_cha_pep=itemView.findViewById(R.id.tv_cha_pep);
            tv_shengyu_time=itemView.findViewById(R.id.tv_shengyu_time);
        }
    }


    /**
     * 加载更多
     * @param moreDatas
     */

    public void addList(List<KanJiaShopBean.DataBean.RecordsBean> moreDatas){
        // Appends the next page to the shared list and redraws every row rather than only the
        // inserted range.
        datas.addAll(moreDatas);
        notifyDataSetChanged();
    }


    /**
     * 获取数据
     * @return
     */
    public List<KanJiaShopBean.DataBean.RecordsBean> getListData(){
        // Returns the adapter's own list, so changes made through it show up on the next redraw.
        return datas;
    }
}
