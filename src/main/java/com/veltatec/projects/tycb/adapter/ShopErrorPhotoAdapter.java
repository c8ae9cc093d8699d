/*
 * Shows a row of photos where position 0 always draws a fixed add-photo image from resources and
 * every later position loads its string through Glide with a visible delete button. The entry at
 * index 0 is never drawn, so the list needs a leading element for the add tile to appear. The
 * adapter only renders; taps on images and delete buttons are passed as positions to the
 * onAddPhotoListener. That listener has to be set through setOnAddPhotoListener before any tap,
 * because the handlers call it without a null check.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.updataversion.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopErrorPhotoAdapter extends RecyclerView.Adapter {
    /**
     * The constructor always replaces this ArrayList with the caller's list, so every add and
     * remove acts on the caller's list.
     */
    List<String> list = new ArrayList<>();
    Context context;
    private static final String TAG = "ShopErrorPhotoAdapter";
    onAddPhotoListener addPhotoListener;
    /**
     * Size cap: while list.size() is below num, tapping tile 0 asks to add. Example: num 4 with
     * the tile entry and two photos gives size 3, so a tap adds; at size 4 it views instead.
     */
    int num;

    public ShopErrorPhotoAdapter(Context context, List list, int num) {
        this.list = list;
        this.context = context;
        this.num = num;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_error_photo, parent, false);
        ShopErrorPhotoViewHolder shopServiceViewHolder = new ShopErrorPhotoViewHolder(inflate);
        return shopServiceViewHolder;
    }

    public List<String> getListData() {
        return list;
    }

    /**
     * l is an adapter position, counting the tile entry at 0; only the empty case is guarded, so l
     * must be a valid index.
     */
    public void removeListData(int l) {
        if (list.size() > 0) {
            list.remove(l);
            notifyDataSetChanged();
        }
    }


    public void addListData(List ls) {
        list.addAll(ls);
        notifyDataSetChanged();
    }

    public void addListData(String m) {
        list.add(m);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShopErrorPhotoViewHolder shopServiceViewHolder = (ShopErrorPhotoViewHolder) holder;
        if (position == 0) {
            Glide.with(context).load(Integer.valueOf(R.mipmap.frist_img)).into(shopServiceViewHolder.iv_img);
            // Hidden on the tile and shown again in the else branch, because recycled holders keep
            // the last visibility set.
            shopServiceViewHolder.iv_del.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(list.get(position)).apply(new RequestOptions().fitCenter()).into(shopServiceViewHolder.iv_img);
            shopServiceViewHolder.iv_del.setVisibility(View.VISIBLE);
        }
        shopServiceViewHolder.iv_img.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Every other tap, including tile 0 once the cap is reached, goes to lookPhoto
                // with its position.
                if (position == 0 && list.size() < num) {
                    addPhotoListener.addPhoto(position);
                } else {
                    addPhotoListener.lookPhoto(position);
                }
            }
        });
        shopServiceViewHolder.iv_del.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                addPhotoListener.delPhoto(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ShopErrorPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        ImageView iv_del;

        public ShopErrorPhotoViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_del = itemView.findViewById(R.id.iv_del);
        }
    }

    public interface onAddPhotoListener {
        void addPhoto(int i);

        void delPhoto(int i);

        void lookPhoto(int i);
    }


    public void setOnAddPhotoListener(onAddPhotoListener addPhotoListener) {
        this.addPhotoListener = addPhotoListener;
    }
}
