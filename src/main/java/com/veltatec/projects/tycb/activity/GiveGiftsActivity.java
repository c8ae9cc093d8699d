/*
 * Shows the pickup code for one order. initData reads the serialized order from the launching
 * Intent, fills in the goods image and name, and asks the OrderCodePre presenter for the code. The
 * presenter answers through the codeView callback, which writes the code into
 * tv_need_text_content. From there the user can copy the text to the clipboard or share a gift
 * link built from the order id to WeChat. id and goodsName are set only when the order extra is
 * present, and both button handlers depend on them.
 */
package com.veltatec.projects.tycb.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.CenterOrderBean;
import com.veltatec.projects.tycb.bean.CodeBean;
import com.veltatec.projects.tycb.presenter.OrderCodePre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.WeChatShareUtil;
import com.veltatec.projects.tycb.view.CodeView;
import com.veltatec.projects.tycb.widget.T;

/*
* 取货码
* */
public class GiveGiftsActivity extends AppCompatActivity  {
    @BindView(R.id.tv_need_text_content)//取货码
    TextView tv_need_text_content;
    @BindView(R.id.iv_yangp_pic)//商品图片
    ImageView iv_yangp_pic;
    @BindView(R.id.tv_shop_name_lsads)//商品名称
    TextView tv_shop_name_lsads;
    /**
     * All four are filled together in initData from the same order, so goodname and goodsName hold
     * the same value.
     */
    private String imagePic,goodname,id,goodsName;
private OrderCodePre orderCodePre;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        //沉浸模式
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_give_gifts);
        TActivityManager.getInstance().addActivity(this);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout that initView and initData then use.
        ButterKnife.bind(this);//黄油刀
        initView();
        initData();
    }

    private void initView() {
        // The presenter is created and given codeView before initData runs, because initData may
        // send the code request through it straight away.
        orderCodePre=new OrderCodePre(this);
        orderCodePre.onCreate();
        orderCodePre.attachView(codeView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // T.hind is called in onPause, onStop and onDestroy alike, so it runs whenever the screen
        // leaves the foreground.
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderCodePre.onStop();
        T.hind();
    }

    private void initData() {
        Intent intent=getIntent();
        // If the extra is absent this is null, and nothing is loaded or requested. id then stays
        // null, so sharing later reports missing parameters.
        CenterOrderBean.DataBean.OrderInfoBean ordersBean= (CenterOrderBean.DataBean.OrderInfoBean) intent.getSerializableExtra("orderInfo");
        if(ordersBean!=null){
            goodsName=ordersBean.getGoodsName();
            // The image path from the order is appended to a fixed host prefix, and Glide loads it
            // asynchronously into the image view.
            Glide.with(this).load("http://image.shop.example/"+ordersBean.getGoodsImgs()).into(iv_yangp_pic);
            tv_shop_name_lsads.setText(ordersBean.getGoodsName());
            id=ordersBean.getId();
            goodname=ordersBean.getGoodsName();
            imagePic=ordersBean.getGoodsImgs();
            // The request is sent once per creation, and its answer arrives through codeView.
            getCodeMessage(id);
        }
    }

    /*取货码*/
    private void getCodeMessage(String orderId) {
        orderCodePre.getOrderLingQuCode(orderId);
    }

    /**
     * Callback for OrderCodePre. The code is shown only when isSuccess is true and data is
     * non-null; otherwise the label silently keeps its layout text. Errors appear as a short toast
     * with the presenter's message.
     */
    CodeView codeView=new CodeView() {
        @Override
        public void onSuccess(CodeBean codeBean) {
            if(codeBean.isSuccess()){
                if(codeBean.getData()!=null){
                    tv_need_text_content.setText(codeBean.getData().getReceiveCode());
                }
            }
        }

        @Override
        public void onError(String str) {
            T.showShort(GiveGiftsActivity.this,str);
        }
    };
    /**
     * Back button handler that just closes this screen.
     */
    public void rl_bacsk_up(View view) {
        finish();
    }
    /*复制*/
    public void copyText(View view) {
        // Copies whatever the code label shows at that moment, so a tap before the code arrives
        // copies the layout's initial text.
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clipData = ClipData.newPlainText("Label", tv_need_text_content.getText().toString());
        cm.setPrimaryClip(clipData);
        T.showShort(GiveGiftsActivity.this, "复制成功");
    }
    public void share_wechat(View view) {
        // The guard checks id, which is set only when the order extra was present.
        if (!TextUtils.isEmpty(id)) {  //判断商品参数是否有效
            if (WeChatShareUtil.getInstance(this).isSupportWX()) {
                String title=goodsName;
                // The link carries only the order id as a query parameter; the title and the
                // description both use the goods name.
                String shareUrl="https://h5.shop.example/h5tycb/#/gift?orderId="+id;
                String content= goodsName;
                // The app logo is decoded from resources on every tap and passed to
                // WeChatShareUtil together with the link.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.tianyi_logo);
                WeChatShareUtil.getInstance(this).shareUrl(shareUrl, content, bmp, title, 0);
            } else {
                T.showShort(GiveGiftsActivity.this, "手机上微信版本不支持分享到朋友圈");
            }
        } else {
            T.showShort(GiveGiftsActivity.this, "商品参数缺失！");
        }

    }

}
