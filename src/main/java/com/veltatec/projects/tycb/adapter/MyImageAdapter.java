/*
 * Shows an array of image paths as a vertical image list, loading each path with Glide into a
 * ResizableImageView after adding a fixed image-host prefix. The array is kept by reference and
 * its length is the item count, so a null array fails when the list is measured.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.widget.ResizableImageView;

public class MyImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String[] list;
    private Context context;
    public MyImageAdapter( Context context,String[] list) {
        this.list = list;
        this.context = context;
        notifyDataSetChanged();
    }
    public String[] getListData() {
        return  list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewitem= LayoutInflater.from(context).inflate(R.layout.detaile_item_shop,parent,false);
        return new ViewHolderSHop(viewitem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each position loads its own path; a null entry is appended as the text "null" by string
        // concatenation.
        Glide.with(context).load("http://image.shop.example/"+list[position]).into(((ViewHolderSHop)holder).iv__details_img);
    }

    @Override
    public int getItemCount() {
        return list.length;
    }
    class ViewHolderSHop extends RecyclerView.ViewHolder{
        private ResizableImageView iv__details_img;
        public ViewHolderSHop(@NonNull View view) {
            super(view);
            iv__details_img = view.findViewById(R.id.iv__details_img);
        }
    }


}
