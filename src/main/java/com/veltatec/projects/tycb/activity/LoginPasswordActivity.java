/*
 * Screen for entering a new password. After bar styling, activity registration and view binding,
 * initView titles the toolbar and makes its left title close the screen. initData creates the
 * UpPassPresenter and attaches uppassndvewi. Tapping tv_sure_new_pass_finish sends the trimmed
 * input to the presenter unless it is empty. The callback shows the returned message and closes
 * the screen only when isSuccess is true.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.WXBaseBean;
import com.veltatec.projects.tycb.presenter.UpPassPresenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.WXBaseView;
import com.veltatec.projects.tycb.widget.T;

public class LoginPasswordActivity extends AppCompatActivity {

    TopicsHeadToolbar top_s_title_toolbar;
    EditText et_new_pass_word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_login_password);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // initView needs the bound toolbar, so it must follow ButterKnife.bind. initData must run
        // before any click, because upDataPass uses the presenter it creates.
        initView();
        initData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure_new_pass_finish:
                // Trimming makes whitespace-only input count as empty, and the same trimmed text
                // is what gets sent.
                if (TextUtils.isEmpty(et_new_pass_word.getText().toString().trim())) {
                    T.showShort(this, "\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801");
                } else {

                    upDataPass(et_new_pass_word.getText().toString().trim());
                }
                break;
        }
    }

    private void upDataPass(String trim) {
        upPassPresenter.getNewPassIsSuccess(trim);
    }

    private void initView() {
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginPasswordActivity.this.finish();
            }
        });
        top_s_title_toolbar.setMainTitle("\u65b0\u5bc6\u7801");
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

    private void initData() {
        upPassPresenter = new UpPassPresenter(this);
        upPassPresenter.onCreate();
        upPassPresenter.attachView(uppassndvewi);

    }

    private UpPassPresenter upPassPresenter;
    /**
     * Both outcomes show the server message, but only success closes the screen, so after a
     * failure the user can edit the field and retry.
     */
    WXBaseView uppassndvewi = new WXBaseView() {
        @Override
        public void onSuccess(WXBaseBean wxBaseBean) {
            if (wxBaseBean.isSuccess()) {
                T.showShort(LoginPasswordActivity.this, wxBaseBean.getMessage());
                LoginPasswordActivity.this.finish();
            } else {
                T.showShort(LoginPasswordActivity.this, wxBaseBean.getMessage());

            }
        }

        @Override
        public void onError(String message) {
            T.showShort(LoginPasswordActivity.this, message);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initData always sets upPassPresenter during onCreate, so it is present here.
        upPassPresenter.onStop();
        T.hind();
    }
}
