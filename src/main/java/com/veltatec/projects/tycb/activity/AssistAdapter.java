/*
 * Shows a list of assist records, each row with a round avatar, a cut-price amount followed by 元,
 * and a nickname. The adapter keeps the list it is given and displays it directly, so both addList
 * and changes made through getListData alter what is shown, but only addList notifies the view.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.AssistListBean;

import java.util.List;

public class AssistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AssistListBean.DataBean.RecordsBean> list;

    public AssistAdapter(Context context, List<AssistListBean.DataBean.RecordsBean> list) {
        this.list = list;
        this.context = context;
        notifyDataSetChanged();
    }

    public List<AssistListBean.DataBean.RecordsBean> getListData() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one row layout is used; viewType is ignored.
        return new ViewHolderSHop(LayoutInflater.from(context).inflate(R.layout.assist_item_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The record's avatar path is appended to a fixed image host, and CircleCrop makes the
        // loaded image round.
        Glide.with(context)
                .load("http://image.shop.example/" + list.get(position).getHeadimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(((ViewHolderSHop) holder).iv_f_kan_as);
        ((ViewHolderSHop) holder).tv_kan_privece_nums.setText(list.get(position).getCutPrice() + "元");
        ((ViewHolderSHop) holder).tv_f_name_l.setText(list.get(position).getNickName());
    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was built with a null list.
        return list.size();
    }

    public void addList(List<AssistListBean.DataBean.RecordsBean> listBeans) {
        // Appends after the current rows and redraws the whole list rather than only the new
        // range.
        list.addAll(listBeans);
        notifyDataSetChanged();
    }

    /**
     * Holds the three views of one row, found once when the row is inflated and reused on each
     * bind.
     */
    class ViewHolderSHop extends RecyclerView.ViewHolder {
        private ImageView iv_f_kan_as;
        private TextView tv_kan_privece_nums;
        private TextView tv_f_name_l;

        public ViewHolderSHop(View view) {
            super(view);
            iv_f_kan_as = view.findViewById(R.id.iv_f_kan_as);
            tv_kan_privece_nums = view.findViewById(R.id.tv_kan_privece_nums);
            tv_f_name_l = view.findViewById(R.id.tv_f_name_l);
        }
    }
}
