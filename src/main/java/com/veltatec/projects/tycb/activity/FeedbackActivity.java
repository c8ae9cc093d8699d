/*
 * Collects written feedback with optional photos and submits it through a presenter. Tapping
 * submit with at least one photo first requests an upload token; the token callback uploads each
 * selected photo to Qiniu storage and collects the keys the server returns. Only after the last
 * upload succeeds does it send the content, the comma-joined keys and the device model together.
 * Without photos the same submission runs at once. Photo paths live in the grid adapter behind a
 * placeholder at slot 0, so each method that reads them skips that slot, and every failure path
 * plus the final result dismisses the loading dialog created at submit time.
 */
package com.veltatec.projects.tycb.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.service.Constans;
import com.veltatec.projects.tycb.adapter.ShopErrorPhotoAdapter;
import com.veltatec.projects.tycb.bean.FeedBackBean;
import com.veltatec.projects.tycb.bean.WXBaseBean;
import com.veltatec.projects.tycb.presenter.FeedBackPresenter;
import com.veltatec.projects.tycb.presenter.QiNiuTokenPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.DialogUtil;
import com.veltatec.projects.tycb.utils.PhoneUtils;
import com.veltatec.projects.tycb.utils.Route;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.SuccessfulSubmissionDialog;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.utils.UploadImgnewAdapter;
import com.veltatec.projects.tycb.view.FeedBackView;
import com.veltatec.projects.tycb.view.WXBaseView;
import com.veltatec.projects.tycb.widget.GridSpacingItemDecoration;
import com.veltatec.projects.tycb.widget.T;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Implements the adapter's photo listener, so taps on the grid's add, delete and view actions
 * arrive at addPhoto, delPhoto and lookPhoto.
 */
public class FeedbackActivity extends AppCompatActivity implements ShopErrorPhotoAdapter.onAddPhotoListener {
    /**
     * Shared by the input length filter, the counter text and the limit check in afterTextChanged.
     */
    private static final int WEIBO_CONTENT_LENGTH_LIMITED = 256;
    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar topicsHeadToolbar;
    @BindView(R.id.id_editor_detail)
    EditText id_editor_detail;
    @BindView(R.id.id_editor_detail_font_count)
    TextView id_editor_detail_font_count;
    /**
     * Set when the text reaches the limit and cleared right after the toast, within the same
     * afterTextChanged call.
     */
    private boolean islMaxCount;
    ShopErrorPhotoAdapter shopErrorPhotoAdapter;
    ArrayList<String> selectedPhotos = new ArrayList<>();
    @BindView(R.id.recyclerView11)
    RecyclerView recyclerView11;
    /**
     * Raw backing list handed to the photo adapter; its single starting element is the add
     * placeholder that occupies slot 0.
     */
    List list = new ArrayList<>();
    /**
     * Request code used for both camera permission requests in addPhoto.
     */
    public static final int REQUEST_CODE = 1;
    private QiNiuTokenPre qiNiuTokenPre;
    /**
     * Storage keys returned by finished uploads; its size is compared against the photo count to
     * decide when to submit, and submitRecommendations joins it into the images parameter.
     */
    private List<String> stringList = new ArrayList<>();
    private FeedBackPresenter feedBackPresenter;
    UploadImgnewAdapter uploadImgErrAdapter;
    /**
     * Last upload token received from the token presenter.
     */
    private String data;


    WXBaseView wxbaseview = new WXBaseView() {
        @Override
        public void onSuccess(WXBaseBean citiesMessageBean) {
            // The token is kept in data and passed straight to uploadPhoto. A failed token request
            // shows the message and dismisses the loading dialog.
            if (citiesMessageBean.isSuccess()) {
                data = citiesMessageBean.getData();
                uploadPhoto(citiesMessageBean.getData());
            } else {
                loadingDialog.dismiss();
                T.showShort(FeedbackActivity.this, citiesMessageBean.getMessage());
            }
        }

        @Override
        public void onError(String throwable) {
            loadingDialog.dismiss();
            T.showShort(FeedbackActivity.this, throwable);
        }
    };
    /**
     * Created in onViewClicked before either request chain starts, which is what lets the
     * callbacks dismiss it.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this.getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_feedback);
        TActivityManager.getInstance().addActivity(this);
        // Binding must happen before initView, which uses the bound toolbar, editor and recycler
        // view.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are created in initView, so this relies on onCreate having completed.
        feedBackPresenter.onStop();
        qiNiuTokenPre.onStop();
        T.hind();
    }

    private void initView() {
        // Each presenter is created, started and given its view callback here, before the submit
        // button can trigger a request.
        feedBackPresenter = new FeedBackPresenter(this);
        feedBackPresenter.onCreate();
        feedBackPresenter.attachView(feedBackView);
        qiNiuTokenPre = new QiNiuTokenPre(this);
        qiNiuTokenPre.onCreate();
        qiNiuTokenPre.attachView(wxbaseview);

        topicsHeadToolbar.setMainTitle("意见反馈");
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id_editor_detail.addTextChangedListener(tevddgghssreg);
        // The length filter caps input at 256 characters, the limit the counter below shows.
        id_editor_detail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(WEIBO_CONTENT_LENGTH_LIMITED)});
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);//创建grid布局
        recyclerView11.setLayoutManager(gridLayoutManager);
        // The column count matches the layout manager's 4, and the spacing is 10dp converted to
        // pixels for this screen.
        recyclerView11.addItemDecoration(new GridSpacingItemDecoration(4, PhoneUtils.dp2px(FeedbackActivity.this, 10), true));
        // Placeholder at slot 0; readers of photo paths skip it, and onViewClicked treats a size
        // above 1 as at least one photo.
        list.add(1);
        shopErrorPhotoAdapter = new ShopErrorPhotoAdapter(this, list, 4);
        shopErrorPhotoAdapter.setOnAddPhotoListener(this);
        recyclerView11.setAdapter(shopErrorPhotoAdapter);
    }

    /**
     * Called from the token callback with a fresh token; the adapter's paths are copied so the
     * photo count stays fixed for the whole batch even if the grid changes meanwhile.
     */
    private void uploadPhoto(String token) {
        // Clearing first means keys from an earlier, partly failed attempt are not counted toward
        // this batch.
        stringList.clear();
        final List<String> listData = new ArrayList<>(shopErrorPhotoAdapter.getListData());
        // Slot 0 of the adapter list holds the "add" placeholder (list.add(1) in initView), so it
        // is dropped from this copy before uploading; the adapter keeps it.
        listData.remove(listData.get(0));
        // One configuration and one upload manager serve every photo in this batch, using HTTPS, a
        // fixed zone and the URL converter from Constans.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .zone(FixedZone.zone2)
                .urlConverter(Constans.QINIU_URL)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // Uploads run in parallel, so stringList fills in completion order, not selection order. A
        // failed upload dismisses the loading dialog and shows the error; the count below is then
        // never reached and nothing is submitted.
        for (int i = 0; i < listData.size(); i++) {
            // 生成一个UUID事实上就是一个全局不重复的随机数。
            final String key = UUID.randomUUID().toString();
            // Each photo goes up under a random UUID key, but the key read from the server's
            // response is what gets stored.
            uploadManager.put(listData.get(i), key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                String keyObj = res.optString("key");
                                // Quote characters are stripped from the returned key before it is
                                // added.
                                keyObj = keyObj.replace("\"", "");
                                stringList.add(keyObj);
                                Log.i("qiniu", "Upload Success");
                                // Submission fires once the number of returned keys equals the
                                // number of photos. For example, 3 photos submit after the third
                                // success.
                                if (stringList.size() == listData.size()) {
                                    // new Handler() binds to the looper of the thread running this
                                    // callback, and posting makes the submission run after the
                                    // callback has returned.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            submitRecommendations();
                                        }
                                    });
                                }
                            } else {
                                Log.i("qiniuddddd", info.error);
                                loadingDialog.dismiss();
                                T.showShort(FeedbackActivity.this, info.error);

                            }
                        }
                    }, new UploadOptions(null, "test-type", true, null, null));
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

    /**
     * Updates the counter and handles the limit toast after each edit; the other two callbacks do
     * nothing.
     */
    TextWatcher tevddgghssreg = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int number = s.length();
            // The counter shows the current length against the limit. For example, typing 10
            // characters shows "10/256".
            id_editor_detail_font_count.setText(number + "/" + WEIBO_CONTENT_LENGTH_LIMITED);
            // With the length filter the text cannot exceed 256, so the flag is set and the toast
            // shown each time an edit lands exactly on 256, for example typing the 256th
            // character; deleting back to 255 shows nothing.
            if (number == WEIBO_CONTENT_LENGTH_LIMITED) {
                islMaxCount = true;
            }
            if (number == WEIBO_CONTENT_LENGTH_LIMITED && islMaxCount) {
                T.showShort(FeedbackActivity.this, "亲,输入已达到字数上限(256)");
                islMaxCount = false;
            }
        }
    };

    /**
     * Receives the final submission result, whether or not photos were uploaded.
     */
    FeedBackView feedBackView = new FeedBackView() {
        @Override
        public void onSuccess(FeedBackBean userInformationBean) {
            if (userInformationBean.isSuccess()) {
                loadingDialog.dismiss();
                // On success the keys and the text are reset, but the selected photos stay in the
                // grid adapter.
                stringList.clear();
                id_editor_detail.getText().clear();
                SuccessfulSubmissionDialog dd = new SuccessfulSubmissionDialog(FeedbackActivity.this);
                dd.showDialog(FeedbackActivity.this);
            } else {
                loadingDialog.dismiss();
                T.showShort(FeedbackActivity.this, userInformationBean.getMsg());
            }
        }


        @Override
        public void onError(String message) {
            loadingDialog.dismiss();
            T.showShort(FeedbackActivity.this, message);
        }
    };

    /**
     * Joins with commas and no trailing separator, so ["a","b","c"] gives "a,b,c"; a null or empty
     * list gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        //迭代list
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // 如果不是最后一个元素，追加分隔符
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Reached directly when no photos are chosen, or through uploadPhoto once every upload has
     * returned its key.
     */
    private void submitRecommendations() {
        String deviceName = Build.MODEL;//设备型号
        String images = listToString(stringList);
        Map<String, String> params = new HashMap<>();
        // Each field is put only when non-empty, so a submission without photos sends no images
        // entry at all.
        if (!TextUtils.isEmpty(id_editor_detail.getText().toString())) {
            params.put("content", id_editor_detail.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(images)) {
            params.put("images", images);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            params.put("mobileType", deviceName);
        }
        // The result comes back through feedBackView.
        feedBackPresenter.getFeedBackStrings(params);
    }

    /**
     * Results reach the photo adapter only once it exists, which happens on the first addPhoto
     * call made with camera permission granted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (uploadImgErrAdapter != null) {
            uploadImgErrAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.tv_submit_success})
    public void onViewClicked(View view) {
        // Returns early when Route.isFastClick reports a repeated tap.
        if (Route.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_submit_success:
                // Empty text blocks submission even when photos are chosen.
                if (TextUtils.isEmpty(id_editor_detail.getText().toString())) {
                    T.showShort(FeedbackActivity.this, "请填写反馈内容!");
                } else {
                    // A size above 1 means at least one photo besides the placeholder; for
                    // example, the placeholder plus two photos gives 3 and takes the upload path.
                    if (shopErrorPhotoAdapter != null && shopErrorPhotoAdapter.getListData().size() > 1) {
                        loadingDialog = DialogUtil.createLoadingDialog(this, "提交中...");
                        getQiNiuYunToken();
                    } else {
                        loadingDialog = DialogUtil.createLoadingDialog(this, "提交中...");
                        submitRecommendations();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only starts the token request; the upload continues in wxbaseview once the token arrives.
     */
    private void getQiNiuYunToken() {
        qiNiuTokenPre.getQiNiuToken();
    }

    @Override
    public void addPhoto(int ID) {
        int i = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);//检查权限  返回值0 权限正常  返回值-1 权限关闭
        // Without camera permission, a rationale dialog comes first when the platform asks for
        // one, and its confirm button makes the same request that the else branch makes directly;
        // cancel does nothing.
        if (0 != i) {
            //动态申请权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                //引导用户手动开启安全权限管理开启权限
                new AlertDialog.Builder(this).setTitle("是否允许获取拍照权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
            } else {
                //申请权限
                ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
            }
        } else {
            // The picker adapter is created lazily and reused for later taps.
            if (uploadImgErrAdapter == null) {
                initUploadImgAdapter();
            }
            uploadImgErrAdapter.withMode(0).showDialog();
        }
    }

    private void initUploadImgAdapter() {
        // Each file the picker delivers has its path passed to the grid adapter's addListData,
        // which is how photos enter the list read by uploadPhoto.
        uploadImgErrAdapter = new UploadImgnewAdapter(this, new UploadImgnewAdapter.Action2() {
            @Override
            public void call(File file, int requestCode) {
                String realFilePath = file.getPath();
                shopErrorPhotoAdapter.addListData(realFilePath);
            }
        });
    }

    @Override
    public void delPhoto(int ID) {
        shopErrorPhotoAdapter.removeListData(ID);
    }

    @Override
    public void lookPhoto(int ID) {
        // Copies every path after the placeholder into an array one shorter than the adapter list;
        // for example, a size of 4 gives 3 paths at indexes 0 to 2.
        List<String> listData = shopErrorPhotoAdapter.getListData();
        String[] imgurl = new String[listData.size() - 1];
        for (int i = 1; i < listData.size(); i++) {
            imgurl[i - 1] = listData.get(i);
        }
    }
}
