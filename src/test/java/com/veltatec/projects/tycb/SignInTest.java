package com.veltatec.projects.tycb;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.veltatec.projects.tycb.activity.InputCodeActivity;
import com.veltatec.projects.tycb.activity.LoginMainInterfaceActivity;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.widget.VerificationCodeView;

import org.junit.Test;

import stubserver.StubServer;

/** Sign-in jobs (3 to 10) from the app's start, against the replacement server. */
public class SignInTest extends AppTest {

    @Test
    public void smsCodeLoginSignsUpANewPhone() {
        LoginMainInterfaceActivity login = toLogin();
        ((EditText) login.findViewById(R.id.et_phone_login)).setText("13912345678");
        click(login.findViewById(R.id.iv_sadfzzzz));
        clickAfterPause(login.findViewById(R.id.tv_get_message_code));
        InputCodeActivity input = next(login, InputCodeActivity.class);
        VerificationCodeView icv = input.findViewById(R.id.icv);
        icv.getEditText().setText(StubServer.lastCode("13912345678"));
        idle();
        next(input, MainActivity.class);
        assertEquals(false, ((String) SPUtils.get(app(), "access_token", "")).isEmpty());
    }
}
