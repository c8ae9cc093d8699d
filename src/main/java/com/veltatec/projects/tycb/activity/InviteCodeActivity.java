/*
 * Shows the user's invite code as text and as a QR code, and lets the user copy it or share it to
 * WeChat. The code arrives as the "own_code" intent extra in initView and is stored in own_code.
 * Every share handler builds its link or mini-program path from that field. initView therefore has
 * to run, from onCreate and after ButterKnife.bind fills the view fields, before any click
 * handler.
 */
package com.veltatec.projects.tycb.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.service.Constans;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.QRCodeUtil;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.WeChatShareUtil;
import com.veltatec.projects.tycb.widget.T;

import java.io.ByteArrayOutputStream;

public class InviteCodeActivity extends AppCompatActivity {


    TextView tv_inviters_code;
    ImageView er_wei_code;

    ImageView iv_copy_sajsd;

    /**
     * Invite code taken from the launching intent. If the extra is missing it is null, and string
     * concatenation then writes the text "null" into every URL and path built below.
     */
    private String own_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_invite_code);
        TActivityManager.getInstance().addActivity(this);
        // Binding must come before initView, which writes into tv_inviters_code and er_wei_code;
        // until bind runs, those fields are null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        own_code = getIntent().getStringExtra("own_code");
        tv_inviters_code.setText(own_code);
        // The QR image is 480 by 480 pixels and encodes the same registration URL that the WeChat
        // URL shares send.
        Bitmap qrImage = QRCodeUtil.createQRImage("https://h5.invite.example/h5/#/userRegister?inviteCode=" + own_code, 480, 480, null);
        BitmapDrawable drawable = new BitmapDrawable(qrImage);
        er_wei_code.setImageDrawable(drawable);

    }


    public void back_tddop(View view) {
        this.finish();
    }

    /**
     * Shares only when WeChat support is reported; otherwise a toast is shown. It differs from
     * wechat_crice only in the last shareUrl argument (0 here, 1 there) and in one quote mark in
     * the description.
     */
    public void wechat_friends(View view) {

        if (WeChatShareUtil.getInstance(this).isSupportWX()) {
            String url = "https://h5.invite.example/h5/#/userRegister?inviteCode=" + own_code;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.tianyi_logo);
            WeChatShareUtil.getInstance(this).shareUrl(url, "邀您加入天一茶宝，补贴享不停", thumb, "“爱拼就会赢，躺着也赚钱”一款融合了茶主题和快乐购物、多方共赢的社交电商APP",0);
        } else {
            T.showShort(this, "手机上微信版本不支持分享到朋友圈");
        }

    }

    public void wechat_crice(View view) {
        if (WeChatShareUtil.getInstance(this).isSupportWX()) {
            String url = "https://h5.invite.example/h5/#/userRegister?inviteCode=" + own_code;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.tianyi_logo);
            WeChatShareUtil.getInstance(this).shareUrl(url, "邀您加入天一茶宝，补贴享不停", thumb, "爱拼就会赢，躺着也赚钱”一款融合了茶主题和快乐购物、多方共赢的社交电商APP",1);
        } else {
            T.showShort(this, "手机上微信版本不支持分享到朋友圈");
        }
    }

    public void iv_copy_asksj(View view) {

        // The code is read back from the text view rather than from own_code, then trimmed. When
        // it is empty, nothing is copied and no toast appears.
        String juns = tv_inviters_code.getText().toString().trim();
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        if (!TextUtils.isEmpty(juns)) {
            ClipData mClipData = ClipData.newPlainText("邀请码", juns);
            cm.setPrimaryClip(mClipData);
            T.showShort(this, "邀请码已复制到剪贴板");
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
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
        T.hind();
    }

    /**
     * Sends a mini-program card to a WeChat chat (WXSceneSession) whose page path carries own_code
     * as inviteCode. Unlike the URL shares, it sends without first checking isSupportWX.
     */
    public void share_xiaocheng(View view) {
        // 构建小程序的 Message 消息类
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = Constans.INVEITERFRIENDSCODE + own_code;// 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "pages/commission/index?inviteCode="+own_code;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "新人豪华礼包，补贴享不停";                    // 小程序消息title
        msg.description =  "爱拼就会赢，躺着也赚钱”一款融合了茶主题和快乐购物、多方共赢的社交电商APP";               // 小程序消息desc


        Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.mipmap.tianyi_logo);;             // 小程序消息封面图片
        // The thumbnail is squeezed toward 128 bytes by createBitmapThumbnail.
        msg.thumbData = createBitmapThumbnail(thumb, 128);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    /**
     * Encodes bitMap as PNG and returns those bytes when they already fit within maxLength.
     * Otherwise it re-encodes as JPEG at quality 100, 90 and so on, stopping at the first result
     * that fits. Trace: options starts at 100 and drops by 10 after each try, and the loop exits
     * once it reaches 10. That allows at most nine JPEG tries, and the quality-20 bytes are
     * returned even if they are still larger than maxLength.
     */
    public static byte[] createBitmapThumbnail(Bitmap bitMap, int maxLength) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.PNG, 100, os);
        int options = 100;
        //循环判断如果压缩后图片是否大于maxLength，大于继续压缩
        while (os.toByteArray().length > maxLength&& options != 10){
            //重置os即清空os
            os.reset();
            //这里压缩options%，把压缩后的数据存放到os中
            bitMap.compress(Bitmap.CompressFormat.JPEG, options, os);
            //每次都减少10
            options -= 10;
        }
        return os.toByteArray();
    }


}
