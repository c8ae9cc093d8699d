/*
 * Lists balance records, showing each record's type name, creation time and a signed amount. The
 * amount string is parsed as a BigDecimal to pick its prefix and color: zero or positive values
 * get "+" and p_color, and negative values are shown as they are in black_2c. The list is the
 * caller's own and is extended in place by addList.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.YuEBean;

import java.math.BigDecimal;
import java.util.List;

public class BalanceSubsidiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private List<YuEBean.DataBean.ListBean> list;
    private Context context;


    /**
     * Appends to the shared list and redraws every row.
     */
    public void addList(List<YuEBean.DataBean.ListBean> list2) {
        list.addAll(list2);
        notifyDataSetChanged();
    }


    public BalanceSubsidiAdapter(Context context, List<YuEBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;

    }

    /**
     * Returns the live list as a raw List, so callers get no element type.
     */
    public List getListData() {

        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderSHop holderShop = new ViewHolderSHop(LayoutInflater.from(context).inflate(R.layout.balance_list_item, parent, false));
        return holderShop;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolderSHop myBindHolder = ((ViewHolderSHop) holder);
        //内容名称
        myBindHolder.tv_xiaoname_s.setText(list.get(position).getType_name());
        //时间
        myBindHolder.tv_time_sajd.setText(list.get(position).getCreate_time());

        //判断数额的正负给予不同的前缀
        String account_data = list.get(position).getAccount_data();
        //判断是正数还是负数
        BigDecimal at = new BigDecimal(account_data);
        BigDecimal bg = new BigDecimal(0);
        // compareTo ignores scale, so "0.00" counts as zero. For example, "12.50" gives 1 and
        // shows "+12.50", "0.00" gives 0 and shows "+0.00", and "-3" gives -1 and shows "-3",
        // using the minus sign already in the string. A non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException.
        int z = at.compareTo(bg);
        if (z >= 0)//加上+号
        {
            myBindHolder.tv_xiaofei_money.setText("+" + list.get(position).getAccount_data());
            myBindHolder.tv_xiaofei_money.setTextColor(context.getResources().getColor(R.color.p_color));
        } else if (z < 0) {
            myBindHolder.tv_xiaofei_money.setText("" + list.get(position).getAccount_data());
            myBindHolder.tv_xiaofei_money.setTextColor(context.getResources().getColor(R.color.black_2c));
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the row's four text views, looked up once per inflated row.
     */
    class ViewHolderSHop extends RecyclerView.ViewHolder {

        private TextView tv_xiaoname_s;//内容
        private TextView tv_time_sajd;//时间
        private TextView tv_zong_numd;//总金额
        private TextView tv_xiaofei_money;//值


        public ViewHolderSHop(View view) {
            super(view);

            tv_xiaoname_s = (TextView) view.findViewById(R.id.tv_xiaoname_s);
            tv_time_sajd = (TextView) view.findViewById(R.id.tv_time_sajd);
            tv_xiaofei_money = (TextView) view.findViewById(R.id.tv_xiaofei_money);
            tv_zong_numd = (TextView) view.findViewById(R.id.tv_zong_numd);

        }
    }
}
