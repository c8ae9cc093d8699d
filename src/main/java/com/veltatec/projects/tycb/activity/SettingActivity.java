/*
 * Runs the account settings screen: once views are bound, it loads the user profile through a
 * presenter, fills the labels from the response, and sends every row tap through onViewClicked.
 * Each of the four presenters is created, given onCreate and a listener object in initData, and
 * stopped in onDestroy. Their listener objects are field initializers, so they already exist when
 * initData attaches them. Changing the avatar is a chain of callbacks: camera permission, image
 * pick, local preview, upload-token request, storage permission, upload through the Qiniu storage
 * library, then reporting the stored key, whose success reloads the profile. The fields
 * absolutePath and data carry values between these asynchronous steps.
 */
package com.veltatec.projects.tycb.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.service.Constans;
import com.veltatec.projects.tycb.bean.BindWeChatBean;
import com.veltatec.projects.tycb.bean.CenterUserBean;
import com.veltatec.projects.tycb.bean.WXBaseBean;
import com.veltatec.projects.tycb.presenter.BindWeChatPre;
import com.veltatec.projects.tycb.presenter.QiNiuTokenPre;
import com.veltatec.projects.tycb.presenter.UpUserTitleIvPre;
import com.veltatec.projects.tycb.presenter.UserCenterPrenenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.LocaUtil;
import com.veltatec.projects.tycb.utils.PhoneUtil;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.ScreenUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.SystemUtils;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.utils.UploadImgnewAdapter;
import com.veltatec.projects.tycb.view.BindWeChatView;
import com.veltatec.projects.tycb.view.UserCenterView;
import com.veltatec.projects.tycb.view.WXBaseView;
import com.veltatec.projects.tycb.widget.DialogBottomCash;
import com.veltatec.projects.tycb.widget.T;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

public class SettingActivity extends AppCompatActivity {

    TopicsHeadToolbar top_s_title_toolbar;
    TextView tv_pass_set;
    TextView tv_name_d;
    TextView tv_clean_referce;
    TextView tv_name_phone;
    TextView tv_name_d_wx;
    ImageView iv_user_image;
    TextView tv_asjdfn_versionCode;

    private UserCenterPrenenter userCenterPrenenter;

    /**
     * Profile values copied from the last successful user-center response. Until it arrives they
     * stay 0 or null, so a tap on the WeChat row starts authorization, the phone row does nothing,
     * and the password row opens ForgetPasswordActivity.
     */
    private int wxbind_status;
    private int loginPwdSetted;
    private String mobile;
    private String nickname;
    /**
     * Access token read once in initData from shared preferences, defaulting to the empty string.
     * The unbind confirmation sends a request only when it is non-empty.
     */
    private String token;
    private BindWeChatPre bindWeChatPre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind can find views, initView
        // uses the bound toolbar and version label, and initData starts a request whose callback
        // writes into those views.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);//实现沉浸式的通知栏，设置透明
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_setting);
        // Registering with the activity manager lets AppExit on the logout path close this screen
        // along with the others.
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private LocaUtil locaUtil;

    private void initView() {

        // Both helpers are built here, before any tap can reach cleanRedefsf, which uses them.
        locaUtil = new LocaUtil(this);
        dialogBottomCash = new DialogBottomCash(this);

        top_s_title_toolbar.setMainTitle("账户设置");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String appVersionName = SystemUtils.getAppVersionName(this);
        tv_asjdfn_versionCode.setText(appVersionName);

    }

    private void initData() {

        token = (String) SPUtils.get(SettingActivity.this, "access_token", "");

        // Each presenter follows the same sequence of construct, onCreate, then attachView with
        // its listener, matched by the onStop calls in onDestroy. Only the user-center presenter
        // issues a request right away; the others wait for user actions.
        bindWeChatPre = new BindWeChatPre(SettingActivity.this);
        bindWeChatPre.onCreate();
        bindWeChatPre.attachView(bindWeChatView);

        userCenterPrenenter = new UserCenterPrenenter(SettingActivity.this);
        userCenterPrenenter.onCreate();
        userCenterPrenenter.attachView(userCtenView);
        // Starts the profile load; the answer arrives in userCtenView.onSuccess, which fills the
        // fields used by the tap branches.
        userCenterPrenenter.getUserMessageCerten();

        qiNiuTokenPre = new QiNiuTokenPre(SettingActivity.this);
        qiNiuTokenPre.onCreate();
        qiNiuTokenPre.attachView(wxbaseview);

        userTitleIvPre = new UpUserTitleIvPre(SettingActivity.this);
        userTitleIvPre.onCreate();
        userTitleIvPre.attachView(wxivview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops every presenter that initData started.
        userCenterPrenenter.onStop();
        qiNiuTokenPre.onStop();
        userTitleIvPre.onStop();
        bindWeChatPre.onStop();
        T.hind();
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

    /**
     * Single dispatcher for the eight tap targets wired in SettingActivity_ViewBinding. The
     * WeChat, phone and password branches depend on profile fields filled by userCtenView.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_image:
                upDataTitleiv();
                break;
            case R.id.rl_clean_redefsf:
                cleanRedefsf();
                break;
            case R.id.tv_name_d:
                Intent intent = new Intent(SettingActivity.this, PersonalMessageActivity.class);
                intent.putExtra("nikeName", nickname);
                startActivity(intent);
                break;
            case R.id.rl_wx_bind:
                //微信绑定
                if (wxbind_status == 1) {
                    // Already bound (status 1): asks for confirmation before unbinding.
                    showDialogs();
                } else {
                    // Not bound: registers the app with the WeChat SDK and sends an authorization
                    // request for the userinfo scope.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(SettingActivity.this, "WX_APP_ID_PLACEHOLDER", true);
                    iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "com.veltatec.projects.tycb";
                    iwxapi.sendReq(req);
                }
                break;
            case R.id.rl_phone_band:
                // Without a number from the profile, the tap is ignored.
                if (!TextUtils.isEmpty(mobile)) {
                    Intent intentphone = new Intent(SettingActivity.this, ChangePhoneNumberActivity.class);
                    intentphone.putExtra("phoneNum", mobile);
                    startActivity(intentphone);
                }

                break;
            case R.id.rl_pass_manner:
                // A password already set (1) leads to the change screen; otherwise the
                // forgot-password flow is used to create one.
                if (loginPwdSetted == 1) {
                    startActivity(new Intent(SettingActivity.this, ChangeLoginPasswordActivity.class));
                } else {
                    startActivity(new Intent(SettingActivity.this, ForgetPasswordActivity.class));
                }
                break;
            case R.id.rl_privacy_policy:
                Intent intentWebPrivacy = new Intent(SettingActivity.this, WebViewActivity.class);
                intentWebPrivacy.putExtra("url", "https://h5.appsite.example/h5/#/userAgreement");
                intentWebPrivacy.putExtra("title", "用户协议");
                startActivity(intentWebPrivacy);
                break;
            case R.id.tv_logout:// 退出
                // Clearing all stored preferences also removes access_token. Every registered
                // activity is then closed and the login screen opened.
                SPUtils.clear(SettingActivity.this);
                TActivityManager.getInstance().AppExit(SettingActivity.this);
                startActivity(new Intent(SettingActivity.this, LoginMainInterfaceActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    BindWeChatView bindWeChatView = new BindWeChatView() {
        @Override
        public void onSuccess(BindWeChatBean bindWeChatBean) {
            // A successful unbind reloads the profile, so wxbind_status and the WeChat label
            // refresh.
            if (bindWeChatBean.isSuccess()) {
                userCenterPrenenter.getUserMessageCerten();
                T.showShort(SettingActivity.this, bindWeChatBean.getMessage());
            } else {
                T.showShort(SettingActivity.this, bindWeChatBean.getMessage());
            }
        }

        @Override
        public void onError(String message) {
            T.showShort(SettingActivity.this, message);
        }
    };

    /**
     * Builds a confirmation dialog from a custom layout. Confirming sends the unbind request when
     * token is non-empty and otherwise shows a retry message; both buttons dismiss the dialog.
     */
    private void showDialogs() {

        View viewDialoge = LayoutInflater.from(SettingActivity.this).inflate(R.layout.title_dialog_layout, null, false);
        AlertDialog create = new AlertDialog.Builder(SettingActivity.this).setView(viewDialoge).create();
        TextView tv_sure_lll = (TextView) viewDialoge.findViewById(R.id.tv_sure_llll);
        TextView tv_canner_las = (TextView) viewDialoge.findViewById(R.id.tv_canner_las);
        tv_sure_lll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(token)) {
                     bindWeChatPre.getJieBindMessage(token);
                    create.dismiss();
                } else {
                    T.showShort(SettingActivity.this, "请稍候重试!");
                    create.dismiss();
                }
            }
        });
        tv_canner_las.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                create.dismiss();
            }
        });

        create.show();
        Window window = create.getWindow();
        // Width is three quarters of the screen, computed in integer steps: 1080 / 4 * 3 = 810. A
        // width of 1081 also gives 810, because the division truncates first.
        window.setLayout(ScreenUtils.getScreenWidth(SettingActivity.this) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Listener for the avatar-save presenter. On success it reloads the profile, so the avatar is
     * redrawn from the server image.
     */
    WXBaseView wxivview = new WXBaseView() {
        @Override
        public void onSuccess(WXBaseBean wxBaseBean) {
            if (wxBaseBean.isSuccess()) {
                T.showShort(SettingActivity.this, wxBaseBean.getMessage());
                userCenterPrenenter.getUserMessageCerten();
            } else {
                T.showShort(SettingActivity.this, wxBaseBean.getMessage());
            }
        }

        @Override
        public void onError(String message) {
            T.showShort(SettingActivity.this, message);
        }
    };


    UserCenterView userCtenView = new UserCenterView() {
        @Override
        public void onSuccess(CenterUserBean centerUserBean) {
            // A successful response with null data changes nothing on screen.
            if (centerUserBean.isSuccess()) {

                if (centerUserBean.getData() != null) {
                    wxbind_status = centerUserBean.getData().getWxbind_status();
                    loginPwdSetted = centerUserBean.getData().getLoginPwdSetted();
                    mobile = centerUserBean.getData().getMobile();
                    nickname = centerUserBean.getData().getNickname();
                    tv_name_d.setText(nickname);
                    tv_name_phone.setText(PhoneUtil.hidePhoneNumber(centerUserBean.getData().getMobile()));
                    if (wxbind_status == 1) {
                        tv_name_d_wx.setText("已绑定");
                    } else {
                        tv_name_d_wx.setText("未绑定");
                    }
                    if (loginPwdSetted == 1) {
                        tv_pass_set.setText("已设置");
                    } else {
                        tv_pass_set.setText("未设置");
                    }
                    // Loads the avatar by appending headimg to a fixed image host and cropping it
                    // to a circle.
                    Glide.with(SettingActivity.this).load("http://image.appsite.example/" + centerUserBean.getData().getHeadimg()).
                            apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_user_image);

                }
            } else {
                T.showShort(SettingActivity.this, centerUserBean.getMessage());
            }
        }

        @Override
        public void onError(String message) {
            T.showShort(SettingActivity.this, message);
        }
    };


    /**
     * Listener for the upload-token request. On success the token is kept in data so a
     * storage-permission retry can reuse it, and the upload starts with the file path saved by the
     * image picker.
     */
    WXBaseView wxbaseview = new WXBaseView() {
        @Override
        public void onSuccess(WXBaseBean wxBaseBean) {
            if (wxBaseBean.isSuccess()) {
                data = wxBaseBean.getData();
                uploadPhoto(absolutePath, wxBaseBean.getData());
            } else {
                T.showShort(SettingActivity.this, wxBaseBean.getMessage());
            }
        }

        @Override
        public void onError(String message) {
            T.showShort(SettingActivity.this, message);
        }
    };


    private QiNiuTokenPre qiNiuTokenPre;
    private UpUserTitleIvPre userTitleIvPre;
    private UploadImgnewAdapter uploadImgAdapter;
    /**
     * Local path of the picked image. It is set in the picker callback and reused by both
     * uploadPhoto and the permission retry.
     */
    private String absolutePath;
    /**
     * Upload token from the last successful token response.
     */
    private String data;

    /**
     * Opens the image picker only when the camera permission is granted; otherwise it requests
     * that permission with code 1. When the system says a rationale is due, an explanation dialog
     * is shown first. The grant is handled in onRequestPermissionsResult, which opens the picker
     * itself.
     */
    private void upDataTitleiv() {

        if (ActivityCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //如果没有授权，则请求授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(SettingActivity.this, Manifest.permission.CAMERA)) {
                //提示用户开户权限
                new AlertDialog.Builder(SettingActivity.this).setTitle("是否允许获取拍照权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(SettingActivity.this,
                                        new String[]{Manifest.permission.CAMERA}, 1);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
            } else {
                //申请授权
                ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            // The adapter is created lazily, once, and reused afterwards.
            if (uploadImgAdapter == null) {
                initUploadImgAdapter();
            }
            // Mode 0 is the value the callback in initUploadImgAdapter checks before acting.
            uploadImgAdapter.withMode(0)
                    .showDialog();
        }
    }

    private void initUploadImgAdapter() {
        uploadImgAdapter = new UploadImgnewAdapter(this, new UploadImgnewAdapter.Action2() {
            @Override
            public void call(File file, int mode) {
                // Only mode 0 results drive the avatar flow. The file is previewed locally before
                // the upload token is fetched.
                if (mode == 0) {
                    absolutePath = file.getAbsolutePath();
                    if (!TextUtils.isEmpty(absolutePath)) {
                        // decodeFile returns null for an unreadable file, which leaves the image
                        // view empty.
                        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
                        iv_user_image.setImageBitmap(bitmap);
                    }
                    getQiNiuYunToken();
                }
            }
        });
    }

    private void getQiNiuYunToken() {
        qiNiuTokenPre.getQiNiuToken();
    }


    /**
     * On Android 6.0 (API 23) and later the storage permission is checked at runtime and requested
     * with code 77 when missing. Earlier versions upload directly.
     */
    private void uploadPhoto(String key, String token) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {// Android 6.0 运行时权限申请
            if (ContextCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //没有授权，编写申请权限代码
                //弹窗需要用户手动授予权限

                ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 77);

            } else {
                doCode(key, token);
            }
        } else {
            doCode(key, token);
        }
    }


    /**
     * Uploads the file to object storage under a random UUID name. The first parameter is the
     * local file path and the second is the upload token.
     */
    private void doCode(String key, String token) {

        // Sets timeouts of 10 and 60, HTTPS upload hosts, a fixed region, and a URL converter
        // taken from Constans.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .urlConverter(Constans.QINIU_URL)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        UUID uuid = UUID.randomUUID();
        String name = uuid.toString();
        // Argument order is file path, object key, token, completion handler, then options. The
        // options set a MIME type and turn on the CRC check.
        uploadManager.put(key, name, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // A failed upload ends here without any message; only success goes on to
                        // report the stored key.
                        if (info.isOK()) {
                            // optString returns the empty string when the response has no key.
                            String path = res.optString("key");
                            path.replace("\"", "");
                            shangchuanPic(path);
                        }
                    }
                }, new UploadOptions(null, "test-type", true, null, null));
    }


    /**
     * Sends the stored object key, under the parameter name token, to the avatar presenter; the
     * result lands in wxivview.
     */
    private void shangchuanPic(String token) {
        userTitleIvPre.getUserTitleIv(token);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results to the picker adapter. Results that arrive before
        // the adapter exists are ignored.
        if (uploadImgAdapter != null) {
            uploadImgAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            // A storage grant resumes the upload with the path and token kept in absolutePath and
            // data.
            case 77:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限申请成功
                    doCode(absolutePath, data);
                } else {
                    T.showShort(SettingActivity.this, "权限申请失败");
                }

                break;
            case 1:
                // A camera grant opens the same picker that upDataTitleiv would.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //获取到权限，调用相机api.
                    T.showShort(SettingActivity.this, "当前用户已授权");
                    if (uploadImgAdapter == null) {
                        initUploadImgAdapter();
                    }
                    uploadImgAdapter.withMode(0)
                            .showDialog();
                } else {
                    T.showShort(SettingActivity.this, "当前用户未授权");
                }
                break;
        }
    }

    private DialogBottomCash dialogBottomCash;

    /**
     * Shows the bottom confirmation dialog. Confirming clears the app cache, resets the label to a
     * fixed zero size, and dismisses the dialog.
     */
    private void cleanRedefsf() {

        dialogBottomCash.dialogShow(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locaUtil.clearAppCache();

                T.showLong(SettingActivity.this, "清除成功");
                tv_clean_referce.setText("当前缓存 0.0MB");

                dialogBottomCash.dismiss();
            }
        });

    }
}
