/*
 * Renders class tabs, each with a name and a description. The row whose index equals pos is drawn
 * as selected: bold 15sp title, highlight color and a visible underline. A tap posts the row index
 * to ContactsFragment.mutableLiveDqqata and redraws, but the highlight moves only when setSelected
 * changes pos. cleanDatas empties the caller's list in place.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.PinGouBean;
import com.veltatec.projects.tycb.frament.ContactsFragment;

import java.util.List;

public class EventsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<PinGouBean.DataBean.RecordsBean> list;
    /**
     * Defaults to 0, so the first row is highlighted until setSelected is called.
     */
    private int pos;

    public EventsAdapter(Context context, List<PinGouBean.DataBean.RecordsBean> list) {
        this.context=context;
        this.list=list;
    }


    /**
     * Clears the shared list itself, not a copy, and skips both the clear and the redraw when the
     * list is null.
     */
    public   void  cleanDatas(){
        if(list!=null){
            list.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  itemView=  LayoutInflater.from(context).inflate(R.layout.events_item_one,parent,false);
        ViewHolderEvents vh=new ViewHolderEvents(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ViewHolderEvents) holder).titleone.setText(list.get(position).getClassName());
        ((ViewHolderEvents) holder).titletwo.setText(list.get(position).getClassDesc());
        // Both branches set the size, typeface, color and underline, because a recycled row
        // otherwise keeps the styling of whichever row used it last.
        if(pos==position) {
            ((ViewHolderEvents) holder).titleone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            ((ViewHolderEvents) holder).titleone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ((ViewHolderEvents) holder).titletwo.setTextColor(context.getResources().getColor(R.color.p_color));
            ((ViewHolderEvents) holder).viewLine.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolderEvents) holder).titleone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ((ViewHolderEvents) holder).titleone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ((ViewHolderEvents) holder).titletwo.setTextColor(context.getResources().getColor(R.color.tedxtdd_color_persion));
            ((ViewHolderEvents) holder).viewLine.setVisibility(View.INVISIBLE);
        }
        ((ViewHolderEvents) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postValue hands the index to the main thread for the LiveData's observers, so
                // they may run after this notifyDataSetChanged.
                ContactsFragment.mutableLiveDqqata.postValue(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null even after cleanDatas, which empties it but keeps the
        // reference.
        return list.size();
    }



    class ViewHolderEvents  extends RecyclerView.ViewHolder{

        private TextView titleone,titletwo;
        private View viewLine;
        public ViewHolderEvents(View itemView) {
            super(itemView);
            titleone=itemView.findViewById(R.id.tv_titleone);
            titletwo=itemView.findViewById(R.id.tv_titletne);
            viewLine=itemView.findViewById(R.id.viewLine);
        }
    }
    /**
     * recyclerview点击事件
     */
    private OnItemClickListener mOnItemClickListener ;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    /**
     * Any int is accepted. An index outside the list simply leaves every row unhighlighted.
     */
    public void setSelected(int i) {
        this.pos=i;
        notifyDataSetChanged();
    }
}
