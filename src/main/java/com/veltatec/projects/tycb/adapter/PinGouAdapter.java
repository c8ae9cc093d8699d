/*
 * Binds a list of group-buy orders to rows, and opens a dialog that lets the user join one of
 * those orders. Each row shows a round avatar, a nickname, the number of people still missing with
 * a "人" suffix, and a countdown built from the order's close time. Tapping a row's button calls
 * showDialogs, which builds a dialog with its own countdown and a JonerPresenter. The presenter
 * fetches the order's participants, and the list is padded with one placeholder entry named "pep"
 * per missing seat before RoteAdapter shows it in a four-column grid. The dialog's join button
 * opens ConfirmOrderActivity and then finishes the host activity.
 */
package com.veltatec.projects.tycb.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.ConfirmOrderActivity;
import com.veltatec.projects.tycb.bean.DetainListBean;
import com.veltatec.projects.tycb.bean.JonerPepBean;
import com.veltatec.projects.tycb.presenter.JonerPresenter;
import com.veltatec.projects.tycb.utils.ScreenUtils;
import com.veltatec.projects.tycb.view.JonerView;
import com.veltatec.projects.tycb.widget.CountDownUtil;
import com.veltatec.projects.tycb.widget.CountDownView;
import com.veltatec.projects.tycb.widget.GridSpacingItemDecoration;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinGouAdapter  extends RecyclerView.Adapter{
    /**
     * Held by reference, not copied: getAllData hands back this same instance, and addPgShopData
     * appends to it, so the caller and the adapter always see one shared list.
     */
    public List<DetainListBean.DataBean.ListBean> datas;
    public Activity context;
    private JonerPepBean.DataBean.ListBean bean1;
    /**
     * Shared by every row; each ConfirmOrderActivity intent started from the dialog carries this
     * same value as "goods_id", whichever order was tapped.
     */
    private String goodId;

    public PinGouAdapter(Activity context, List<DetainListBean.DataBean.ListBean> datas,String goodId) {
        this.context = context;
        this.datas = datas;
        this.goodId = goodId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rc_ping, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The avatar path from the row's headimg is appended to a fixed image host prefix, and
        // CircleCrop renders it as a round image.
        RequestBuilder<Drawable> builder = Glide.with(context).load("http://image.shop.example/" + datas.get(position).getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop()));
        builder.into(((ViewHolder) holder).iv_p_titdddle_pic);
        ((ViewHolder) holder).tv_name_p.setText(datas.get(position).getNickname());
        ((ViewHolder) holder).tv_cha_pep.setText(datas.get(position).getDifferPeopleNum() + "人");
        // The close time is multiplied by 1000L before it reaches the countdown. The long literal
        // makes the product a long, so a value such as 3,000,000 gives 3,000,000,000 instead of
        // wrapping past int's 2,147,483,647.
        int orderCloseTime = datas.get(position).getOrderCloseTime();
        //倒计时
        ((ViewHolder) holder).countdown_timer_hour.setHourtMinuteAddsSecond(orderCloseTime * 1000L);
        ((ViewHolder) holder).countdown_timer_hour.setTextView(R.color.dan_cor_fs_black, R.color.transparent, R.dimen.sp_12, R.color.dan_cor_fs_black);
        ((ViewHolder) holder).countdown_timer_hour.finshTime(new CountDownUtil.CallTimeFinshBack() {
            @Override
            public void finshTime() {
                Log.d("TAG", "finshTime: ");
            }

            @Override
            public void getTime(long time) {
                Log.d("TAG", "getTime: " + time);
                int i = Long.valueOf(time).intValue();

            }

        });
        ((ViewHolder) holder).tv_go_p_orddddder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id and close time are read from datas when the click happens, not when
                // the row was bound.
                String orderId = datas.get(position).getOrderId();
                int orderCloseTime = datas.get(position).getOrderCloseTime();
                showDialogs(orderId,orderCloseTime);
            }
        });
    }

    /**
     * Steps run in a fixed order. The view is attached to the presenter before getJonerPepNums is
     * called, so the response has a callback to land in. The dialog is shown before its window
     * width is set, so the width applies to the visible window.
     */
    private void showDialogs(final String orderId,int orderCloseTime) {
        View view = LayoutInflater.from(context).inflate(R.layout.high_opinion_dialog_layout, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
      // Four columns, laid out vertically; each participant entry, real or placeholder, takes one
      // cell.
      final GridLayoutManager manager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        final RelativeLayout layout = view.findViewById(R.id.btn_cancel_high_opion);
        final RecyclerView rv_retoe = view.findViewById(R.id.rv_retoe);
        final TextView canyuView = view.findViewById(R.id.tv_canyu_p_dd);
        final TextView tv_launchUserNum = view.findViewById(R.id.tv_launchUserNum);

        final  CountDownView countDownView = view.findViewById(R.id.countdddown_timer_hour);
        // The dialog countdown starts again from the close time passed in at click time. It does
        // not continue the row's running timer.
        countDownView.setHourtMinuteAddsSecond(orderCloseTime * 1000L);

        //倒计时
        countDownView.setTextView(R.color.dan_cor_fs_black, R.color.transparent, R.dimen.sp_15, R.color.dan_cor_fs_black);
        countDownView.finshTime(new CountDownUtil.CallTimeFinshBack() {
            @Override
            public void finshTime() {
                Log.d("TAG", "finshTime: ");
            }

            @Override
            public void getTime(long time) {
                Log.d("TAG", "getTime: " + time);
                int i = Long.valueOf(time).intValue();

            }

        });
        // The decoration is added to a RecyclerView freshly inflated for this dialog, so it is
        // added only once per grid.
        rv_retoe.addItemDecoration(new GridSpacingItemDecoration(4,20,false));
        rv_retoe.setLayoutManager(manager);
        // A new presenter is made for each dialog; onCreate is called before attachView and before
        // the request.
        JonerPresenter presenter = new JonerPresenter(context);
        presenter.onCreate();
        presenter.attachView(new JonerView() {
            @Override
            public void onSuccess(JonerPepBean bean) {
                // When isSuccess is false, nothing is padded or shown in the grid; only the server
                // message is toasted.
                if (bean.isSuccess()){
                    int differPeopleNum = bean.getData().getDifferPeopleNum();//还差几人
                    tv_launchUserNum.setText(differPeopleNum+"");
                    //计算剩余人数
                    for (int i = 0; i < differPeopleNum; i++) {
                        JonerPepBean.DataBean.ListBean bean1 = new JonerPepBean.DataBean.ListBean();
                        bean1.setNickname("pep");
                        bean.getData().getList().add(bean1);
                    }
                    // The adapter is created only after padding, so its item count already
                    // includes the placeholders.
                    RoteAdapter adapter = new RoteAdapter(context,bean.getData().getList());
                    rv_retoe.setAdapter(adapter);
                }else {
                    T.showShort(context,bean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                T.showShort(context,message);
            }
        });

        // Asks for page 1 with a page size of 100, so the dialog makes a single request and shows
        // at most what that one page returns.
        Map<String,String> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("pageNum","1");
        map.put("pageSize","100");
        presenter.getJonerPepNums(map);
        canyuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries the adapter-wide goods id plus the tapped order's id. The
                // dialog is dismissed, then the host activity is finished, so leaving
                // ConfirmOrderActivity does not return to this screen.
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                intent.putExtra("goods_id", goodId);
                intent.putExtra("orderId", orderId);
               context.startActivity(intent);
                dialog.dismiss();
               context.finish();
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Width is seven eighths of the screen, using integer division first: for 1080 px, 1080/8
        // = 135, and 135*7 = 945 px. Height wraps the content.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(context)/8*7,ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Appends to the shared list but does not notify; the caller must call a notify method for new
     * rows to appear.
     */
    public void addPgShopData(List<DetainListBean.DataBean.ListBean> list) {

        datas.addAll(list);
    }

    public List<DetainListBean.DataBean.ListBean> getAllData() {
        return datas;
    }

    /**
     * Looks up each row's views once per inflated layout; recycled rows reuse these references on
     * every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
       private final TextView tv_go_p_orddddder;
       private final ImageView iv_p_titdddle_pic;
       private final TextView tv_name_p;
       private final TextView tv_cha_pep;
       private final CountDownView countdown_timer_hour;

       public ViewHolder(View view) {
           super(view);
           tv_go_p_orddddder = view.findViewById(R.id.tv_go_p_orddddder);
           iv_p_titdddle_pic = view.findViewById(R.id.iv_p_titdddle_pic);
           tv_name_p = view.findViewById(R.id.tv_name_p);
           tv_cha_pep =view.findViewById(R.id.tv_cha_pep);
           countdown_timer_hour = view.findViewById(R.id.countdown_timer_hour);
       }
   }
}
