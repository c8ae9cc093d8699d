/*
 * Shows the current user's account page: a swipe-to-refresh header with avatar, nickname, level
 * badge and three numeric values, plus entries that open other screens. onCreateView binds the
 * views, then initView sets the spinner colors, swipe listener and number typeface, and initData
 * creates the presenter and attaches userCtenView; both read bound fields, so binding must come
 * first. Every resume and every swipe asks the presenter for user data, and the callback fills the
 * views and keeps own_code, which the invite entries need. getInstance hands out one shared
 * fragment until onDestroy clears it.
 */
package com.veltatec.projects.tycb.frament;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.AddressDetailActivity;
import com.veltatec.projects.tycb.activity.FeedbackActivity;
import com.veltatec.projects.tycb.activity.IntegralDrawActivity;
import com.veltatec.projects.tycb.activity.InviteFriendsActivity;
import com.veltatec.projects.tycb.activity.MyBargaintActivity;
import com.veltatec.projects.tycb.activity.MyOrderActivity;
import com.veltatec.projects.tycb.activity.MyTeamActivity;
import com.veltatec.projects.tycb.activity.SettingActivity;
import com.veltatec.projects.tycb.activity.SpellPurchaseOrderActivity;
import com.veltatec.projects.tycb.activity.YiDouCenterActivity;
import com.veltatec.projects.tycb.bean.CenterUserBean;
import com.veltatec.projects.tycb.presenter.UserCenterPrenenter;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.TypefaceUtils;
import com.veltatec.projects.tycb.view.UserCenterView;
import com.veltatec.projects.tycb.widget.DialogBottomCash;
import com.veltatec.projects.tycb.widget.T;

public class AccountFragment extends Fragment {
    /**
     * Filled by AccountFragment_ViewBinding when ButterKnife.bind runs in onCreateView and set
     * back to null by its unbind, so these are null before the view exists.
     */
    SwipeRefreshLayout sp_layout;
    ImageView iv_title_image;
    TextView tv_nike_name;
    ImageView iv_huiyuan_pic;

    TextView tv_blance_num;
    TextView tv_tea_nbums;
    TextView tv_jifen_nums;
    private UserCenterPrenenter userCenterPrenenter;
    /**
     * Data from the last successful reply; written only in onSuccess and null until then.
     */
    private CenterUserBean.DataBean userMessage;
    private DialogBottomCash dialogBottomCash;
    public static final int TAKE_CAMERA = 101;
    public static final int PICK_PHOTO = 102;
    public static final int CROP_PHOTO = 1023;
    /**
     * Held as a volatile static so the double-checked getInstance sees a fully built object. It is
     * cleared in onDestroy, so the fragment and the views it binds do not outlive their screen.
     */
    private static volatile AccountFragment instance = null;
    private Uri imageUri;


    /**
     * Builds the fragment on the first call and returns that same object on later calls until
     * onDestroy clears it; the second null check inside the lock stops two threads that both saw
     * null from each building one.
     */
    public static AccountFragment getInstance() {
        if (instance == null) {
            synchronized (AccountFragment.class) {
                if (instance == null) {
                    instance = new AccountFragment();
                }
            }
        }
        return instance;
    }


    public AccountFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: bind fills the view fields that initView configures, and the swipe
        // listener set in initView calls the presenter that initData creates right after, which
        // holds because no swipe can be handled before this method returns.
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // A new presenter is made on each view creation: onCreate, then attachView, so replies go
        // to userCtenView; onDestroy stops it.
        userCenterPrenenter = new UserCenterPrenenter(getActivity());
        userCenterPrenenter.onCreate();
        userCenterPrenenter.attachView(userCtenView);
    }

    /**
     * Receives the presenter's reply. Both paths stop the spinner; onSuccess changes the views
     * only when bean.isSuccess() is true and otherwise passes the bean's message to T.showShort,
     * leaving the last loaded values on screen.
     */
    UserCenterView userCtenView = new UserCenterView() {
        @Override
        public void onSuccess(CenterUserBean bean) {
            sp_layout.setRefreshing(false);
            if (bean.isSuccess()) {
                userMessage = bean.getData();
                // own_code is kept for onViewClicked; an empty code from the server keeps both
                // invite entries from opening.
                own_code = userMessage.getOwn_code();
                tv_nike_name.setText(bean.getData().getNickname());
                tv_blance_num.setText(bean.getData().getBalance_money());
                tv_tea_nbums.setText(bean.getData().getTea());
                tv_jifen_nums.setText(bean.getData().getApp_point());
                // TextUtils.isEmpty treats null and an empty name alike, so either falls back to a
                // fixed default image; in both cases Glide loads into the avatar view with a
                // circle crop.
                if (!TextUtils.isEmpty(userMessage.getHeadimg())) {
                    Glide.with(getActivity())
                            .load("http://img.shop.example/" + bean.getData().getHeadimg())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(iv_title_image);
                } else {
                    Glide.with(getActivity())
                            .load("https://img.shop.example/userImage.png")
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(iv_title_image);
                }

                // Levels 0 to 4 each choose a badge image; any other value leaves the badge from
                // an earlier reply, so a level 7 after a level 2 keeps showing the level 2 badge.
                switch (bean.getData().getMember_level()) {
                    case 0:
                        iv_huiyuan_pic.setImageResource(R.mipmap.normal);
                        break;
                    case 1:
                        iv_huiyuan_pic.setImageResource(R.mipmap.member);
                        break;
                    case 2:
                        iv_huiyuan_pic.setImageResource(R.mipmap.duizhang);
                        break;
                    case 3:
                        iv_huiyuan_pic.setImageResource(R.mipmap.zhuguan);
                        break;
                    case 4:
                        iv_huiyuan_pic.setImageResource(R.mipmap.zongjian);
                        break;
                }
                // The member id is stored as text under the key "id" through SPUtils, so id 42
                // becomes "42".
                SPUtils.put(getActivity(), "id", String.valueOf(bean.getData().getMember_id()));
            } else {
                T.showShort(getActivity(), bean.getMessage());
            }

        }

        @Override
        public void onError(String s) {
            // Same spinner stop as onSuccess; the views keep the values of the last successful
            // load.
            T.showShort(getActivity(), s);
            sp_layout.setRefreshing(false);
        }
    };

    /**
     * Called by AccountFragment_ViewBinding for each of the fourteen wired views and switches on
     * the view id; an id not listed does nothing. The four order entries open MyOrderActivity with
     * "type" "1" to "4", the address entry sends "type" "560", and the two invite ids run the same
     * own_code check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_yaoqing_friendsas:
                // own_code is null until the first successful load, so a tap before then only
                // shows the message instead of opening the invite screen.
                if (!TextUtils.isEmpty(own_code)) {
                    Intent intent = new Intent(getActivity(), InviteFriendsActivity.class);
                    intent.putExtra("own_code", own_code);
                    startActivity(intent);
                } else {
                    T.showShort(getActivity(), "邀请码缺失！");
                }

                break;
            case R.id.iv_invitefriends:
                if (!TextUtils.isEmpty(own_code)) {
                    Intent intent = new Intent(getActivity(), InviteFriendsActivity.class);
                    intent.putExtra("own_code", own_code);
                    startActivity(intent);
                } else {
                    T.showShort(getActivity(), "邀请码缺失！");
                }
                break;
            case R.id.iv_jifenchou_j:
                Intent intent3 = new Intent(getActivity(), IntegralDrawActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_my_pg:
                Intent intent4 = new Intent(getActivity(), SpellPurchaseOrderActivity.class);
                startActivity(intent4);
                break;
            case R.id.rl_my_bargaint:
                Intent intent5 = new Intent(getActivity(), MyBargaintActivity.class);
                startActivity(intent5);
                break;
            case R.id.rl_setting_p:
                Intent intent6 = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent6);
                break;
            case R.id.rl_my_teame_c:
                Intent intent = new Intent(getActivity(), MyTeamActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_address_manger:
                Intent intent1 = new Intent(getActivity(), AddressDetailActivity.class);
                intent1.putExtra("type", "560");
                startActivity(intent1);
                break;
            case R.id.ll_my_zichan:
                startActivity(new Intent(getActivity(), YiDouCenterActivity.class));
                break;
            case R.id.rl_feedback:
                Intent intent2 = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent2);
                break;
            case R.id.dai_fukuan:
                Intent intent7 = new Intent(getActivity(), MyOrderActivity.class);
                intent7.putExtra("type", "1");
                startActivity(intent7);
                break;
            case R.id.dai_fahuo:
                Intent intent8 = new Intent(getActivity(), MyOrderActivity.class);
                intent8.putExtra("type", "2");
                startActivity(intent8);
                break;
            case R.id.dai_shouhuio:
                Intent intent9 = new Intent(getActivity(), MyOrderActivity.class);
                intent9.putExtra("type", "3");
                startActivity(intent9);
                break;
            case R.id.yi_finish:
                Intent intent10 = new Intent(getActivity(), MyOrderActivity.class);
                intent10.putExtra("type", "4");
                startActivity(intent10);
                break;
        }
    }


    /**
     * Invite code from the last successful load, read only by the two invite entries in
     * onViewClicked.
     */
    private String own_code;

    private void initView() {

        dialogBottomCash = new DialogBottomCash(getActivity());
        // The spinner cycles through these four color resources, and a swipe sends the same
        // request as a resume.
        sp_layout.setColorScheme(R.color.theme, R.color.bottom_color, R.color.bottonm_color_d,
                R.color.tedxtdd_color_persion);
        sp_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                get_UserMessUrl();
            }
        });
        // The three numeric value views share one typeface fetched once here.
        Typeface typeface1 = TypefaceUtils.getDINProRegular(getActivity());
        tv_blance_num.setTypeface(typeface1);
        tv_tea_nbums.setTypeface(typeface1);
        tv_jifen_nums.setTypeface(typeface1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // sp_layout is null when no view is bound, and then this resume loads nothing.
        if (sp_layout != null) {
            sp_layout.setRefreshing(true);
            // The spinner shows at once, and the request goes out after a 1000 ms delay if the
            // fragment is still resumed. This runs on every resume, so returning from any opened
            // screen reloads the account data.
            sp_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isResumed()) {
                        get_UserMessUrl();
                    }
                }
            }, 1000);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        T.hind();
    }

    @Override
    public void onStop() {
        super.onStop();
        T.hind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing instance makes the next getInstance build a new fragment. userCenterPrenenter
        // is set only in onCreateView, so this step expects a view to have been created.
        instance = null;
        userCenterPrenenter.onStop();
        T.hind();
    }

    /**
     * Single entry for the resume and swipe paths; the presenter's answer comes back through the
     * attached userCtenView.
     */
    private void get_UserMessUrl() {

        userCenterPrenenter.getUserMessageCerten();
    }


    /**
     * Looks up this app's own package in PackageManager and returns its versionName; getActivity()
     * must be non-null, so the fragment has to be attached, and a failed lookup is thrown to the
     * caller.
     */
    public String getVersionName() throws Exception {
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        return packageInfo.versionName;
    }
}
