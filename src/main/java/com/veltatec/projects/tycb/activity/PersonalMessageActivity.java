/*
 * Edits the user's nickname: the current name arrives as an intent extra, a clear button tracks
 * whether the field holds text, and the toolbar's right action sends the trimmed name to a
 * presenter. The presenter reports back through an anonymous view callback that shows its message
 * and closes the screen only on success. The presenter is created and attached in initView and
 * stopped in onDestroy, so teardown relies on setup having run.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.WXBaseBean;
import com.veltatec.projects.tycb.presenter.WXBasePresenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.WXBaseView;
import com.veltatec.projects.tycb.widget.T;

public class PersonalMessageActivity extends AppCompatActivity {
    TopicsHeadToolbar top_s_title_toolbar;
    EditText et_nick_name;
    RelativeLayout iv_clean;
    private WXBasePresenter wxBasePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this.getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_personal_message);
        TActivityManager.getInstance().addActivity(this);
        // The view fields below are filled here, so this must come before initView, which uses all
        // three.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter creation in initView; the presenter is not null-checked here.
        wxBasePresenter.onStop();
        T.hind();
    }

    private void initData() {
    }

    private void initView() {
        wxBasePresenter=new WXBasePresenter(this);
        wxBasePresenter.onCreate();
        wxBasePresenter.attachView(wxbaseview);
        top_s_title_toolbar.setMainTitle("修改昵称");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalMessageActivity.this.finish();
            }
        });
        top_s_title_toolbar.setRightTitleText("完成");
        top_s_title_toolbar.setRightTitleColor(R.color.p_color);
        top_s_title_toolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is trimmed to empty and ignored, so the action sends no
                // request for it.
                if(!TextUtils.isEmpty(et_nick_name.getText().toString().trim())){
                    upDateNickName(et_nick_name.getText().toString().trim());
                }
            }
        });
        String nikeName=getIntent().getStringExtra("nikeName");
        // Text is set before the watcher is attached, so the watcher does not fire for it; the
        // explicit check below sets the clear button's starting state instead.
        et_nick_name.setText(nikeName);
        // The starting check trims but the watcher does not: a name of two spaces starts with the
        // button GONE, yet typing one space makes it VISIBLE.
        if(!TextUtils.isEmpty(et_nick_name.getText().toString().trim())){
            iv_clean.setVisibility(View.VISIBLE);
        } else {
            iv_clean.setVisibility(View.GONE);
        }
        et_nick_name.addTextChangedListener(textwatch);
        iv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_nick_name.getText().clear();
            }
        });
    }
    /**
     * Created as a field initializer, so it exists before onCreate and is non-null when initView
     * registers it; the same holds for wxbaseview.
     */
    TextWatcher textwatch=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s,  int start, int before, int count) {
            // An empty field sets INVISIBLE here, not GONE as at start-up, so the button keeps its
            // layout space after the field is cleared.
            if(!TextUtils.isEmpty(s.toString())){
                iv_clean.setVisibility(View.VISIBLE);
            }else {
                iv_clean.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * 功能：修改昵称
    */
    private void upDateNickName(String chanageName) {
        wxBasePresenter.getUpUserNImame(chanageName);
    }

    WXBaseView wxbaseview=new WXBaseView() {
        @Override
        public void onSuccess(WXBaseBean wxBaseBean) {
            // Both outcomes show the server message; only a successful result closes the screen,
            // so on failure the user can edit and retry.
            if(wxBaseBean.isSuccess()){
                T.showShort(PersonalMessageActivity.this,wxBaseBean.getMessage());
                finish();
            }else {
                T.showShort(PersonalMessageActivity.this,wxBaseBean.getMessage());
            }
        }

        @Override
        public void onError(String msg) {
            T.showShort(PersonalMessageActivity.this,msg);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // The same call is made in onPause, onStop and onDestroy, so it runs at each of these
        // lifecycle steps while the screen is leaving.
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }
}
