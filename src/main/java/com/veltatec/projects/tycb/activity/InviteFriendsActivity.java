/*
 * Shows the user's invite code with a label and passes it on to InviteCodeActivity. The code comes
 * from the "own_code" intent extra and is kept in own_code. inter_next forwards it under the same
 * key, which InviteCodeActivity reads in its own initView.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;

public class InviteFriendsActivity extends AppCompatActivity{

    TextView tv_inver_code;

    private String own_code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_invite_friends);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        own_code = getIntent().getStringExtra("own_code");
        // The label prefix is for display only; own_code itself stays unprefixed so the forwarded
        // value is the bare code.
        tv_inver_code.setText("邀请码："+own_code);
    }

    public void back_top(View view) {
        this.finish();
    }

    public void inter_next(View view) {

        Intent intent = new Intent(this, InviteCodeActivity.class);
        intent.putExtra("own_code",own_code);
        startActivity(intent);

    }
}
