/*
 * Shows shipping details for one order. On creation it builds a LogitionfitPre presenter, attaches
 * the logitionfitView callback to it, and asks it for data keyed by the order id from the
 * launching Intent and the stored access token. Results come back through logitionfitView, which
 * fills the trace list and the courier name and number views, or shows the server message or error
 * text. The presenter is created in initView, so initView must run before initData, and onDestroy
 * calls the presenter's onStop.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Trace;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.TraceLdistAdapter;
import com.veltatec.projects.tycb.bean.LogitionfitBean;
import com.veltatec.projects.tycb.presenter.LogitionfitPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.LogitionfitView;
import com.veltatec.projects.tycb.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsIftActivity extends AppCompatActivity {
    @BindView(R.id.lvTrace)
    ListView lvTrace;

    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar top_s_title_toolbar;

    @BindView(R.id.tv_wuliu_way)
    TextView tv_wuliu_way;

    @BindView(R.id.tv_wuliu_numb)
    TextView tv_wuliu_numb;


    /**
     * Created in initView and stopped in onDestroy; initData calls it, so it must be set first.
     */
    private  LogitionfitPre logitionfitPre;
    //物流信息
    private List<Trace> traceList = new ArrayList<>(10);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_logistics_ift);
        TActivityManager.getInstance().addActivity(this);
        // ButterKnife.bind must follow setContentView so the annotated fields find their views,
        // and initView uses the toolbar right after.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logitionfitPre.onStop();
    }

    private void initView() {
        // Attaching logitionfitView here, before initData sends the request, ensures the reply has
        // a view to land in.
        logitionfitPre = new LogitionfitPre(this);
        logitionfitPre.onCreate();
        logitionfitPre.attachView(logitionfitView);

        top_s_title_toolbar.setMainTitle("物流信息");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initData() {
        Intent intent = getIntent();
      // The extra key "ordrtId" must match what the launching screen puts; if it is absent the
      // value is null, and String.valueOf then sends the text "null" as order_id.
      String ordrtId = intent.getStringExtra("ordrtId");
        // When no token is stored, the "" fallback is sent as the token.
        String accessToken = (String) SPUtils.get(LogisticsIftActivity.this, "access_token", "");
        Map<String, String > map = new HashMap<>();
        map.put("token", accessToken);
        map.put("order_id", String.valueOf(ordrtId));
        logitionfitPre.getLogitifit(map);

    }

    /**
     * 物流信息
     */

    LogitionfitView logitionfitView = new LogitionfitView() {
        @Override
        public void onSuccess(LogitionfitBean payBondListForgetBean) {
            // Only a successful response fills the views; otherwise the server's message is shown
            // and the views stay as they were.
            if (payBondListForgetBean.isSuccess()){
                if (payBondListForgetBean.getData() !=null){
                    // The adapter is set only when the trace list has entries, so an empty list
                    // leaves the ListView unchanged.
                    if (payBondListForgetBean.getData().getTrace().getList().size() > 0) {

                        TraceLdistAdapter adapter = new TraceLdistAdapter(LogisticsIftActivity.this,
                                payBondListForgetBean.getData().getTrace().getList());
                        lvTrace.setAdapter(adapter);

                    }

                    // Courier name and delivery number are set whenever data is present, even when
                    // there are no trace entries.
                    tv_wuliu_way.setText(payBondListForgetBean.getData().getExpress_company_name());
                    tv_wuliu_numb.setText(payBondListForgetBean.getData().getDelivery_no());

                }


            }else {
                T.showShort(LogisticsIftActivity.this, payBondListForgetBean.getMessage());
            }

        }

        @Override
        public void onError(String msg) {
            T.showShort(LogisticsIftActivity.this, msg);

        }
    };




}
