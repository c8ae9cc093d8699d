/*
 * Shows one points-lottery draw for the period picked by the title string passed to the
 * constructor. onCreateView binds the views, then initView creates four presenters and attaches an
 * anonymous callback to each, and then initData asks for the current draw and the user's
 * accumulated points. When the current-draw callback succeeds, it fills in the prize name and
 * image and shows either a countdown or a flipping list of winner codes. It then stores
 * pointLotteryId and uses it to request the user's joined numbers. The participate click reuses
 * that stored id, and onDestroy stops all four presenters.
 */
package com.veltatec.projects.tycb.frament;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.IntehralAdapter;
import com.veltatec.projects.tycb.bean.CanYuChouBean;
import com.veltatec.projects.tycb.bean.HistoryIntegralBean;
import com.veltatec.projects.tycb.bean.IntegraBean;
import com.veltatec.projects.tycb.bean.MyIntegralBean;
import com.veltatec.projects.tycb.presenter.CanYuPresenter;
import com.veltatec.projects.tycb.presenter.HistoryIntegralPre;
import com.veltatec.projects.tycb.presenter.IntegraPresent;
import com.veltatec.projects.tycb.presenter.MyIntegralPre;
import com.veltatec.projects.tycb.view.CanYuView;
import com.veltatec.projects.tycb.view.HistoryIntegralView;
import com.veltatec.projects.tycb.view.IntegraView;
import com.veltatec.projects.tycb.view.MyIntegralView;
import com.veltatec.projects.tycb.widget.CountDownView;
import com.veltatec.projects.tycb.widget.CountDownUtil;
import com.veltatec.projects.tycb.widget.T;

import java.util.List;

/**
 * @des: 积分抽奖通用
 */
public class IntegralDrawFrament extends Fragment {


    /**
     * ButterKnife assigns these fields when onCreateView binds the view, so they are null before
     * then.
     */
    @BindView(R.id.tv_jifen_numd)
    TextView tv_jifen_numd;
    @BindView(R.id.ll_my_numbers)
    LinearLayout ll_my_numbers;
    @BindView(R.id.ll_kaijiang_daojishi)
    LinearLayout ll_kaijiang_daojishi;
    /**
     * Counts down the remaining time while the draw is still open (isEnd == 0).
     */
    @BindView(R.id.tv_shengyu_time)
    CountDownView tv_shengyu_time;
    @BindView(R.id.ll_open_kai_jiang)
    LinearLayout ll_open_kai_jiang;
    @BindView(R.id.tv_jiang_name)
    TextView tv_jiang_name;
    @BindView(R.id.iv_jiang_pic_s)
    ImageView iv_jiang_pic_s;
    @BindView(R.id.rv_sfgs_list)
    RecyclerView rv_sfgs_list;
    /**
     * Cycles through the winner codes once the draw has ended.
     */
    @BindView(R.id.vf_notice_scroll)
    ViewFlipper vf_notice_scroll;
    /**
     * Label shown in front of the points number; integralView sets its text from the title.
     */
    @BindView(R.id.tv_sjdkf)
    TextView tv_sjdkf;
    /**
     * Compared against four exact strings: in initData to choose type, and in integralView to
     * choose which points figure to show.
     */
    private String title;
    private HistoryIntegralPre integralPre;
    private IntegraPresent integraPresent;
    private MyIntegralPre myIntegralPre;
    /**
     * "1" to "4" for the four known titles; any other title leaves it null and skips the
     * current-draw request.
     */
    private String type;
    /**
     * Filled in by integraView's success callback; it stays empty until then, so an early
     * participate click only shows a missing-parameter toast.
     */
    private String pointLotteryId;
    private CanYuPresenter canYuPresenter;

    public IntegralDrawFrament(String title) {
        this.title = title;
    }


    @Override
    public void onDestroy() {
        // Each presenter is stopped, the flipper stops cycling, and any toast still showing is
        // hidden.
        super.onDestroy();
        integraPresent.onStop();
        myIntegralPre.onStop();
        canYuPresenter.onStop();
        integralPre.onStop();
        vf_notice_scroll.stopFlipping();
        T.hind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_draw_frament, container, false);
        // Binding has to come first, because initView and initData touch the bound views.
        ButterKnife.bind(this, view);
        initView();
        initData();

        return view;
    }


    @OnClick(R.id.iv_canyu_sfd)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_canyu_sfd:
                // Sends the join request only when the current draw has supplied an id.
                if (!TextUtils.isEmpty(pointLotteryId))
                    canYuPresenter.getJoinChouJiang(pointLotteryId);
                else T.showShort(getActivity(), "参数缺失!");
                break;
        }
    }


    /**
     * Puts the period's points figure and label on screen. For the month title, it shows
     * getMonthPoint() under the month label. A title matching none of the four cases leaves both
     * views unchanged.
     */
    HistoryIntegralView integralView = new HistoryIntegralView() {
        @Override
        public void onSuccess(HistoryIntegralBean historyIntegralBean) {

            if (historyIntegralBean.isSuccess()) {
                if (!TextUtils.isEmpty(title)) {

                    switch (title) {
                        case "每日摇奖":
                            tv_jifen_numd.setText(historyIntegralBean.getData().getDayPoint() + "");
                            tv_sjdkf.setText("昨日积分：");
                            break;
                        case "月度摇奖":
                            tv_jifen_numd.setText(historyIntegralBean.getData().getMonthPoint() + "");
                            tv_sjdkf.setText("月度积分：");
                            break;
                        case "季度摇奖":
                            tv_jifen_numd.setText(historyIntegralBean.getData().getQuarterPoint() + "");
                            tv_sjdkf.setText("季度积分：");
                            break;
                        case "年度摇奖":
                            tv_jifen_numd.setText(historyIntegralBean.getData().getYearPoint() + "");
                            tv_sjdkf.setText("年度积分：");
                            break;

                    }
                }
            } else {
                T.showShort(getActivity(), historyIntegralBean.getMsg());
            }

        }

        @Override
        public void onError(String response) {
            T.showShort(getActivity(), response);
        }
    };


    CanYuView canYuView = new CanYuView() {
        @Override
        public void onSuccess(CanYuChouBean canYuChouBean) {

            // Both branches show the server's message, so success and failure differ only in the
            // text the server sends.
            if (canYuChouBean.isSuccess()) {
                T.showShort(getActivity(), canYuChouBean.getMsg());
            } else {
                T.showShort(getActivity(), canYuChouBean.getMsg());
            }

        }

        @Override
        public void onError(String response) {
            T.showShort(getActivity(), response);
        }
    };


    @Override
    public void onPause() {
        super.onPause();
        // Hides the toast so it does not stay on screen after the fragment leaves the foreground.
        T.hind();
    }

    @Override
    public void onStop() {
        super.onStop();
        T.hind();
    }

    /**
     * 初始化各个 Presenter 和列表
     */
    private void initView() {
        //当前摇奖
        integraPresent = new IntegraPresent(getActivity());
        // Each presenter is created, then onCreate is called, then its callback is attached. The
        // callback fields come from field initializers that run at construction, so they are
        // already set when attachView receives them.
        integraPresent.onCreate();
        integraPresent.attachView(integraView);

        //我的参与数字，已参加数字
        myIntegralPre = new MyIntegralPre(getActivity());
        myIntegralPre.onCreate();
        myIntegralPre.attachView(myIntegralView);

        //参与抽奖
        canYuPresenter = new CanYuPresenter(getActivity());
        canYuPresenter.onCreate();
        canYuPresenter.attachView(canYuView);


        // 自己的累积积分
        integralPre = new HistoryIntegralPre(getActivity());
        integralPre.onCreate();
        integralPre.attachView(integralView);

        //我的参与数字列表
        rv_sfgs_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }


    /**
     * Handles the user's joined numbers. Each non-empty result replaces the list with a new
     * adapter, while an empty result keeps whatever adapter was there before.
     */
    MyIntegralView myIntegralView = new MyIntegralView() {
        @Override
        public void onSuccess(MyIntegralBean myIntegralBean) {

            if (myIntegralBean.isSuccess()) {
                if (myIntegralBean.getData().size() > 0) {
                    IntehralAdapter adapter = new IntehralAdapter(getActivity(), myIntegralBean.getData());
                    rv_sfgs_list.setAdapter(adapter);
                }
            } else {
                T.showShort(getActivity(), myIntegralBean.getMsg());
            }
        }

        @Override
        public void onError(String response) {
            T.showShort(getActivity(), response);
        }
    };


    /**
     * 当前摇奖数据
     */
    IntegraView integraView = new IntegraView() {
        @Override
        public void onSuccess(IntegraBean integraBean) {
            if (integraBean.isSuccess()) {
                if (integraBean.getData() != null) {
                    // isEnd == 0 means the draw is still open; any other value is treated as
                    // already drawn.
                    int isEnd = integraBean.getData().getIsEnd();
                    int second = integraBean.getData().getSecond();

                    tv_jiang_name.setText(integraBean.getData().getLotteryName());

                    // The image URL is a fixed host prefix followed by the goods image path from
                    // the response.
                    Glide.with(getActivity()).load("http://image.lottery.example/" + integraBean.getData().getGoodsImg())
                            .into(iv_jiang_pic_s);

                    List<String> winnerCodes = integraBean.getData().getWinnerCodes();

                    if (isEnd == 0) {
                        //倒计时
                        ll_open_kai_jiang.setVisibility(View.GONE);
                        ll_kaijiang_daojishi.setVisibility(View.VISIBLE);
                        // Converts the server's seconds to milliseconds, for example 90 becomes
                        // 90000. The long literal makes the multiplication run in long arithmetic.
                        tv_shengyu_time.setHourtMinuteAddsSecond(second * 1000l);
                        tv_shengyu_time.setTextView(R.color.dan_cor_fffs_black, R.drawable.time_intergail_bg_shap, R.dimen.sp_20, R.color.write);
                        // Both callbacks only write log lines; finishing the countdown does not
                        // reload anything.
                        tv_shengyu_time.finshTime(new CountDownUtil.CallTimeFinshBack() {
                            @Override
                            public void finshTime() {
                                Log.d("TAG", "finshTime: ");
                            }

                            @Override
                            public void getTime(long h) {
                                Log.d("TAG", "getTime: " + h);
                                Long.valueOf(h).intValue();
                            }
                        });
                    } else {
                        //开奖启动跑马灯
                        ll_open_kai_jiang.setVisibility(View.VISIBLE);
                        ll_kaijiang_daojishi.setVisibility(View.GONE);
                        // The marquee starts only when at least one winner code came back.
                        if (winnerCodes.size() > 0)
                            startFlipping(winnerCodes);
                    }


                    // Requesting the user's numbers here means that list loads only after a
                    // current draw with a non-empty id has arrived.
                    pointLotteryId = integraBean.getData().getPointLotteryId();

                    if (!TextUtils.isEmpty(pointLotteryId)) myIntegralPre.getMyChouJiaNumbers(pointLotteryId);

                }

            } else {
                T.showShort(getActivity(), integraBean.getMsg());
            }

        }

        @Override
        public void onError(String response) {
            T.showShort(getActivity(), response);
        }
    };


    /**
     * 启动跑马灯
     */
    private void startFlipping(final List<String> winnerCodes) {

        vf_notice_scroll.setInAnimation(getActivity(), R.anim.notice_in);
        vf_notice_scroll.setOutAnimation(getActivity(), R.anim.notice_out);

        for (int i = 0; i < winnerCodes.size(); i++) {
            final int position = i;
            View view = getLayoutInflater().inflate(R.layout.notice_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_notice_item_title);
            textView.setText(winnerCodes.get(position));
            vf_notice_scroll.addView(view);

        }
        vf_notice_scroll.startFlipping();
    }

    /**
     * Maps the title to a type code, for example the daily title to "1", and requests the current
     * draw for that type. The accumulated-points request is sent whatever the title is.
     */
    private void initData() {
        if (!TextUtils.isEmpty(title)) {
            switch (title) {
                case "每日摇奖":
                    type = "1";
                    inidDaraes(type);
                    break;
                case "月度摇奖":
                    type = "2";
                    inidDaraes(type);
                    break;
                case "季度摇奖":
                    type = "3";
                    inidDaraes(type);
                    break;
                case "年度摇奖":
                    type = "4";
                    inidDaraes(type);
                    break;
            }
        }

        integralPre.getHistoryIntegralDatas();

    }

    /**
     * Passes the type code to the current-draw presenter, whose response arrives in integraView.
     */
    private void inidDaraes(String type) {
        integraPresent.getCheckedDatasfd(type);
    }


}
