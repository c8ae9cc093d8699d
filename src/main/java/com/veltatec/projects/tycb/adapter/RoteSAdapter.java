/*
 * Shows each string of a caller-supplied list as the text of one row; clearList empties that list
 * and refreshes.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;

import java.util.ArrayList;
import java.util.List;

public class RoteSAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * The empty list created here is replaced in the constructor by the caller's list, which is
     * then shared by reference.
     */
    List<String> list =  new ArrayList<>();

    public RoteSAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }
    /**

     * 清除数据

     */

    public void clearList(){

        // Clears the caller's own list object, then notifies so every row disappears.
        list.clear();
        notifyDataSetChanged();

    }


    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view  =  LayoutInflater.from(context).inflate(R.layout.rote_iddtem_oney,parent,false);
        StandViewHolder holder = new StandViewHolder(view);

        return holder;

    }


    /**
     * Each row's text is set on every bind from the string at its position, so a recycled row
     * never shows stale text.
     */
    @Override

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((StandViewHolder) holder).tv_rote_content.setText(list.get(position));
    }

    @Override

    public int getItemCount() {

        // The count tracks the shared list, so items the caller adds show after a notify call.
        return list.size();

    }



    public class StandViewHolder extends RecyclerView.ViewHolder {


        TextView tv_rote_content;

        public StandViewHolder(View view) {

            super(view);

            tv_rote_content = view.findViewById(R.id.tv_rote_content);

        }

    }

}
