/*
 * Shows the user's profile and team statistics on one screen from two independent requests.
 * UserCenterPrenenter fills the name, balances, avatar and level badge through userCtenView, and
 * TeamPresenter fills the team counts and invite code through teamView. Both presenters are
 * created and attached in initView before initData fires the two requests, and both are stopped in
 * onDestroy. onViewClicked routes taps to other screens; the invite screen opens only after team
 * data has supplied an own code.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.CenterUserBean;
import com.veltatec.projects.tycb.bean.TeamDataBean;
import com.veltatec.projects.tycb.presenter.TeamPresenter;
import com.veltatec.projects.tycb.presenter.UserCenterPrenenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TypefaceUtils;
import com.veltatec.projects.tycb.view.TeamView;
import com.veltatec.projects.tycb.view.UserCenterView;
import com.veltatec.projects.tycb.widget.T;

public class MyTeamActivity extends AppCompatActivity {


    /**
     * Package-visible view fields filled by ButterKnife.bind in onCreate; initView and both
     * callbacks expect them to be set.
     */
    TextView tv_yu_e_numdf;
    TextView tv_name_asjdhdf;
    TextView tv_moth_yeji;
    TextView tv_mothe_order_num;
    TextView tv_yi_ti_xian_money;
    TextView tv_moth_yong_jin;
    TextView tv_invencode_sd;
    ImageView iv_user_levenl;
    ImageView user_iv_ll;
    TextView tv_today_add;
    TextView tv_team_num_aaa;

    private TeamPresenter teamPresenter;
    /**
     * Invite code from the last successful team response with data; it is null until then and is
     * checked in onViewClicked.
     */
    private String ownCode ;

    private UserCenterPrenenter userCenterPrenenter;

    /**
     * Created at field initialization, so it is ready before initView attaches it to its
     * presenter.
     */
    UserCenterView userCtenView = new UserCenterView() {
        @Override
        public void onSuccess(CenterUserBean centerUserBean) {
            if (centerUserBean.isSuccess()){
                tv_name_asjdhdf.setText(centerUserBean.getData().getNickname());
                tv_yu_e_numdf.setText(centerUserBean.getData().getBalance_money());
                tv_yi_ti_xian_money.setText(centerUserBean.getData().getWithdraw_money()+"");
                Glide.with(MyTeamActivity.this).load("http://images.example/"+centerUserBean.getData().getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_iv_ll);
                // Levels 0 to 4 each pick a badge; any other value leaves the current image
                // unchanged.
                switch (centerUserBean.getData().getMember_level()){
                    case 0:
                        iv_user_levenl.setImageResource(R.mipmap.normal);
                        break;
                    case 1:
                        iv_user_levenl.setImageResource(R.mipmap.member);
                        break;
                    case 2:
                        iv_user_levenl.setImageResource(R.mipmap.duizhang);
                        break;
                    case 3:
                        iv_user_levenl.setImageResource(R.mipmap.zhuguan);
                        break;
                     case 4:
                        iv_user_levenl.setImageResource(R.mipmap.zongjian);
                        break;
                    default:
                        break;
                }
            }else {
                // A failed response only shows its message; the profile views keep whatever they
                // already held.
                T.showShort(MyTeamActivity.this,centerUserBean.getMessage());
            }
        }

        @Override
        public void onError(String errpr) {
            T.showShort(MyTeamActivity.this,errpr);
        }
    };

    TeamView teamView = new TeamView() {
        @Override
        public void onSuccess(TeamDataBean teamDataBean) {
            if (teamDataBean.isSuccess()){
                TeamDataBean.DataBean dataBean = teamDataBean.getData();
                // Success with no data shows the message and leaves ownCode as it was, so the
                // invite tap may still be refused.
                if (dataBean!=null){
                    ownCode = dataBean.getOwnCode();
                    // Each value is joined to an empty string, so setText always receives a String
                    // whatever the getter's type.
                    tv_today_add.setText(""+dataBean.getTodayRegNum());
                    tv_mothe_order_num.setText(""+dataBean.getTeamOrderNum());
                    tv_moth_yeji.setText(""+dataBean.getTeamOrderMoney());
                    tv_moth_yong_jin.setText(""+dataBean.getSubsidyPrice());
                    tv_invencode_sd.setText(""+dataBean.getOwnCode());
                    tv_team_num_aaa.setText(""+dataBean.getTeamNum());
                }else {
                    T.showShort(MyTeamActivity.this,teamDataBean.getMsg());
                }
            }else {
                T.showShort(MyTeamActivity.this,teamDataBean.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            T.showShort(MyTeamActivity.this,error);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_my_team);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the team presenter and the user-center presenter are stopped here.
        teamPresenter.onStop();
        userCenterPrenenter.onStop();
        T.hind();
    }

    private void initView(){

        Typeface typefac = TypefaceUtils.getDINProBold(this);
        Typeface dinProMedium = TypefaceUtils.getDINProMedium(this);
        //余额
        tv_yu_e_numdf.setTypeface(typefac);
        //已提现
        tv_yi_ti_xian_money.setTypeface(typefac);
        tv_today_add.setTypeface(dinProMedium);
        tv_mothe_order_num.setTypeface(dinProMedium);
        tv_moth_yeji.setTypeface(dinProMedium);
        tv_moth_yong_jin.setTypeface(dinProMedium);
        tv_invencode_sd.setTypeface(dinProMedium);

        // Each presenter is created, started and given its view before initData sends requests
        // through it.
        teamPresenter = new TeamPresenter(this);
        teamPresenter.onCreate();
        teamPresenter.attachView(teamView);

        userCenterPrenenter = new UserCenterPrenenter(this);
        userCenterPrenenter.onCreate();
        userCenterPrenenter.attachView(userCtenView);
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
     * The two requests go out back to back and may answer in any order, since each callback writes
     * only its own views.
     */
    private void initData() {
        teamPresenter.getMyTeamDatas();
        userCenterPrenenter.getUserMessageCerten();
    }

    /**
     * Dispatches by view id; ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_today_adds:
                startActivity(new Intent(this,TodayAddActivity.class));
                break;
            case R.id.rl_back_skd:
                finish();
                break;
            case R.id.iv_yaoqingt_friends: //邀请好友
                // ownCode is set only by a successful team response with data, so a tap before
                // that arrives shows a message instead of opening the invite screen.
                if (!TextUtils.isEmpty(ownCode)){
                    Intent intent =  new Intent(this,InviteFriendsActivity.class);
                    intent.putExtra("own_code",ownCode);
                    startActivity(intent);
                } else {
                    T.showShort(this,"\u9080\u8bf7\u7801\u7f3a\u5931\uff01");
                }
                break;
            // These three entries all open the same MyPerformActivity screen.
            case R.id.rl_ben_moth_dd: //本月订单
                startActivity(new Intent(this,MyPerformActivity.class));
                break;
            case R.id.rl_moth_order: //本月业绩
                startActivity(new Intent(this,MyPerformActivity.class));
                break;
            case R.id.rl_moth_yongjhs: //本月佣金
                startActivity(new Intent(this,MyPerformActivity.class));
                break;
            case R.id.rl_team_list: //团队列表
                startActivity(new Intent(this,TeamPepActivity.class));
                break;
            case R.id.iv_tixian_face: //提现
                startActivity(new Intent(this,WithdrawDepositActivity.class));
                break;
        }
    }
}
