/*
 * Lists shipping addresses in a RecyclerView with one row layout. Each row shows a name, a masked
 * phone number, a default marker and the full address. Row buttons open EditAddressActivity with
 * the item, delete it through DelectedAddressPresenter (removing it locally at once), set it as
 * default through DefaultAddrePresenter, or pass the position to an optional OnItemClickListener.
 * Both presenters are created and attached in the constructor. Their success callbacks post
 * "updata" to AddressDetailActivity.liveDataAddress and show the server message. The list given by
 * the caller is kept and changed in place, so the caller shares it.
 */
package com.veltatec.projects.tycb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.AddressDetailActivity;
import com.veltatec.projects.tycb.activity.EditAddressActivity;
import com.veltatec.projects.tycb.bean.AddressBean;
import com.veltatec.projects.tycb.bean.BaseBean;
import com.veltatec.projects.tycb.presenter.DefaultAddrePresenter;
import com.veltatec.projects.tycb.presenter.DelectedAddressPresenter;
import com.veltatec.projects.tycb.utils.PhoneUtil;
import com.veltatec.projects.tycb.view.BaseView;
import com.veltatec.projects.tycb.widget.T;

import java.io.Serializable;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's list object itself; addList and deletions change it, and getListData
     * returns it.
     */
    private List<AddressBean.DataBean.ListBean> list;
    private Context context;
    private DelectedAddressPresenter delectedAddressPresenter;//删除地址接口，用于在地址界面删除地址
    private DefaultAddrePresenter addrePresenter;//用来设置默认收货地址


    /**
     * Appends the new items and redraws every row rather than only the inserted range.
     */
    public void addList(List<AddressBean.DataBean.ListBean> list2) {
        list.addAll(list2);
        notifyDataSetChanged();
    }


    /**
     * baseView and baseddView are field initializers, which run before this constructor body, so
     * they are already non-null when attached here.
     */
    public AddressAdapter(Context context, List<AddressBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
        delectedAddressPresenter = new DelectedAddressPresenter(context);
        delectedAddressPresenter.onCreate();//在界面开始执行的方法
        delectedAddressPresenter.attachView(baseView);//让当前的视图通过P层来连接到M层，用于请求接口获取数据

        addrePresenter = new DefaultAddrePresenter(context);
        addrePresenter.onCreate();
        addrePresenter.attachView(baseddView);
    }


    public List<AddressBean.DataBean.ListBean> getListData() {

        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        ViewHolderSHop holderShop = new ViewHolderSHop(LayoutInflater.from(context).inflate(R.layout.address_item_one, parent, false));
        return holderShop;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolderSHop myBindHolder = ((ViewHolderSHop) holder);
        // The holder is captured so that click handlers read the row's position when clicked, not
        // the position it had when bound, which goes stale after removals.
        final RecyclerView.ViewHolder viewHolder = holder;

        //名字
        myBindHolder.tv_user_name.setText(list.get(position).getName());
        //手机
        if (PhoneUtil.isMobileNumber(list.get(position).getMobile())) {
            String phone = PhoneUtil.hidePhoneNumber(list.get(position).getMobile());//隐藏部分手机号码
            myBindHolder.tv_uer_phone.setText(phone);
        } else {
            myBindHolder.tv_uer_phone.setText("");
        }
        //判断是否是默认地址
        if (list.get(position).getIs_default() == 1) {//等于1表示为默认地址
            myBindHolder.tv_is_def.setVisibility(View.VISIBLE);
        } else {
            myBindHolder.tv_is_def.setVisibility(View.INVISIBLE);
        }
        //详细地址加上省市县区
        myBindHolder.tv_area_city_detail.setText(list.get(position).getFull_address() + list.get(position).getAddress());
        //编辑地址
        myBindHolder.rl_bianji_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                // NO_POSITION means the row is being removed or is awaiting layout, so the tap is
                // ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(context, EditAddressActivity.class);
                intent.putExtra("edit", "1");
                // The item is cast to Serializable for the extra, so ListBean must implement it or
                // this throws ClassCastException.
                intent.putExtra("addressBean", (Serializable) list.get(adapterPosition));//把当前的收货地址信息传递到编辑地址的界面
                context.startActivity(intent);
            }
        });
        //删除当前item
        if (!myBindHolder.tv_delete.hasOnClickListeners()) {
            myBindHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //监听只设置一次，所以按当前的位置取地址
                    int adapterPosition = ((ViewHolderSHop) viewHolder).getAdapterPosition();
                    int id = list.get(adapterPosition).getId();//获取当前地址的id
                    delectedItem(id);
                    // The row is removed locally before the server replies; notifyItemRemoved
                    // shifts the rows below without rebinding them, which is why clicks look up
                    // positions again.
                    list.remove(adapterPosition);
                    notifyItemRemoved(adapterPosition);

                }
            });
        }

        //监听点击事件以及默认地址
        myBindHolder.tv_is_def.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                int id = list.get(adapterPosition).getId();//获取当前地址的id
                // The local list is not changed here; the only follow-up is baseddView's LiveData
                // post and message when the request succeeds.
                addrePresenter.getIsSuccessAddress(id);
            }
        });

//设置点击事件回调
        myBindHolder.dianji_ajd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                // The listener is optional; with none set, or with a stale holder, the tap does
                // nothing.
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(adapterPosition);
                }
            }
        });
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 功能描述:地址的删除
     */
    private void delectedItem(int id) {
        //调用删除这个地址的接口
        delectedAddressPresenter.getDelectedMsg(id);

    }


    /**
     * 功能描述：设置默认地址的时候用
     */
    BaseView baseddView = new BaseView() {
        @Override
        public void onSuccess(BaseBean bean) {
            // postValue passes the value to the main thread, so this callback may run on any
            // thread.
            AddressDetailActivity.liveDataAddress.postValue("updata");
            T.showShort(context, bean.getMessage());

        }

        @Override
        public void onError(String monseg) {
            T.showShort(context, monseg);
        }

    };


    /**
     * 功能描述：删除地址用的
     */
    BaseView baseView = new BaseView() {
        @Override
        public void onSuccess(BaseBean bean) {
            // Same signal as for setting a default, so observers of liveDataAddress refresh after
            // a delete too.
            AddressDetailActivity.liveDataAddress.postValue("updata");
            T.showShort(context, bean.getMessage());

        }

        @Override
        public void onError(String monseg) {
            T.showShort(context, monseg);
        }

    };


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the seven row views once for each inflated row, so binding does not search the view
     * tree again.
     */
    class ViewHolderSHop extends RecyclerView.ViewHolder {

        private TextView tv_user_name;//用户姓名
        private TextView tv_uer_phone;//用于显示手机
        private TextView tv_area_city_detail;//详细地址
        private ImageView tv_is_def;//默认地址
        private LinearLayout rl_bianji_address;//编辑地址
        private LinearLayout tv_delete;//删除地址
        private LinearLayout dianji_ajd;//单击监听事件

        public ViewHolderSHop(View view) {
            super(view);
            rl_bianji_address = (LinearLayout) view.findViewById(R.id.edit_address_kk);
            dianji_ajd = (LinearLayout) view.findViewById(R.id.dianji_ajd);//这个是可以点击的
            tv_area_city_detail = (TextView) view.findViewById(R.id.tv_address_detail);
            tv_is_def = (ImageView) view.findViewById(R.id.iv_is_defult);
            tv_uer_phone = (TextView) view.findViewById(R.id.tv_phone_aa);
            tv_user_name = (TextView) view.findViewById(R.id.tv_shou_named);
            tv_delete = (LinearLayout) view.findViewById(R.id.delected_address);

        }
    }
}
