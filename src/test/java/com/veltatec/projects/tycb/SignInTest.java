/*
 * Covers each route into the app from its start: SMS code login and sign-up, password login,
 * WeChat login for bound and new accounts, a refused WeChat login, password reset, the agreement
 * link, input checks and a wrong code. toLogin opens the login start screen, and toPasswordLogin
 * moves on from there to the password screen. Each step asserts the activity that is started next
 * with next(). Codes are read back with StubServer.lastCode and typed through typeCode. token()
 * reads the access token saved in SPUtils, which tells whether a session was stored.
 */
package com.veltatec.projects.tycb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veltatec.projects.tycb.activity.BindWeChatActivity;
import com.veltatec.projects.tycb.activity.ForgetPasswordActivity;
import com.veltatec.projects.tycb.activity.InputCodeActivity;
import com.veltatec.projects.tycb.activity.LoginActivity;
import com.veltatec.projects.tycb.activity.LoginMainInterfaceActivity;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.activity.ResetPasswordActivity;
import com.veltatec.projects.tycb.activity.VerificationCodeActivity;
import com.veltatec.projects.tycb.activity.WebViewActivity;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.widget.VerificationCodeView;
import com.veltatec.projects.tycb.wxapi.WXEntryActivity;

import org.junit.Test;

import stubserver.StubServer;

/** Signing in from the app's start, against the replacement server. */
public class SignInTest extends AppTest {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the code into the screen's code boxes, as the user does once it has arrived. */
    private static void typeCode(Activity screen, int id, String code) {
        ((VerificationCodeView) screen.findViewById(id)).getEditText().setText(code);
        // idle() lets the code view's completion handling and its request finish before the test
        // checks which screen comes next.
        idle();
    }

    private static String token() {
        return (String) SPUtils.get(app(), "access_token", "");
    }

    private static LoginActivity toPasswordLogin() {
        LoginMainInterfaceActivity main = toLogin();
        click(text(main, "密码登录"));
        return next(main, LoginActivity.class);
    }

    @Test
    public void savedSessionSkipsLogin() {
        // home() stores a session first, so the login start screen goes straight on to
        // MainActivity.
        home();
        next(toLogin(), MainActivity.class);
    }

    @Test
    public void smsCodeLoginSignsUpANewPhone() {
        LoginMainInterfaceActivity login = toLogin();
        type(login, R.id.et_phone_login, "13912345678");
        // iv_sadfzzzz is tapped before asking for a code. loginChecks shows that without this tap
        // the request is refused with the agreement toast.
        click(login.findViewById(R.id.iv_sadfzzzz));
        click(login.findViewById(R.id.tv_get_message_code));
        InputCodeActivity input = next(login, InputCodeActivity.class);
        typeCode(input, R.id.icv, StubServer.lastCode("13912345678"));
        next(input, MainActivity.class);
        assertFalse(token().isEmpty());

        // Clearing SPUtils drops the session, so the sign-up half of the test starts signed out.
        SPUtils.clear(app());
        LoginActivity password = toPasswordLogin();
        type(password, R.id.et_phone_enter, "13912345679");
        click(text(password, "注册"));
        InputCodeActivity signUp = next(password, InputCodeActivity.class);
        // Asks for the code again before typing it, so lastCode returns the most recent code
        // issued for that phone.
        click(text(signUp, "重新发送"));
        typeCode(signUp, R.id.icv, StubServer.lastCode("13912345679"));
        next(signUp, MainActivity.class);
        assertFalse(token().isEmpty());
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = toPasswordLogin();
        type(login, R.id.et_phone_enter, DEMO);
        type(login, R.id.et_pass_enter, "123456");
        click(login.findViewById(R.id.iv_sadfzzzz));
        click(login.findViewById(R.id.tv_binwd_phone_f));
        next(login, MainActivity.class);
        // Password login also saves the phone number in SPUtils.
        assertEquals(DEMO, SPUtils.get(app(), "phone", ""));
    }

    @Test
    public void weChatLoginOfABoundAccount() {
        LoginMainInterfaceActivity login = toLogin();
        // The button shows a toast asking for WeChat to be installed. The login answer is then
        // delivered directly through wechatAnswers.
        click(login.findViewById(R.id.iv_wechat_login));
        assertEquals("请安装微信再进行操作!", toast());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-openid-demo";
        next(wechatAnswers(WXEntryActivity.class, resp), MainActivity.class);
        assertFalse(token().isEmpty());
    }

    @Test
    public void refusedWeChatLoginLeavesTheAnswerScreen() {
        toLogin();
        SendAuth.Resp resp = new SendAuth.Resp();
        // Only the error code is set. WXEntryActivity must report the failure and finish without
        // starting another screen.
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        Activity answer = wechatAnswers(WXEntryActivity.class, resp);
        assertEquals("登录失败", toast());
        assertTrue(answer.isFinishing());
    }

    @Test
    public void firstWeChatLoginBindsAPhoneAndTakesAnInviteCode() {
        toLogin();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-openid-new";
        BindWeChatActivity bind = next(wechatAnswers(WXEntryActivity.class, resp), BindWeChatActivity.class);
        // The bind screen must open with no dialog showing.
        assertFalse(dialog().isShowing());
        type(bind, R.id.et_phodddne_enter, "13911112222");
        click(text(bind, "获取验证码"));
        InputCodeActivity input = next(bind, InputCodeActivity.class);
        typeCode(input, R.id.icv, StubServer.lastCode("13911112222"));
        VerificationCodeActivity invite = next(input, VerificationCodeActivity.class);
        // An invite code the server doesn't know produces its message and closes the loading
        // dialog. The boxes are then emptied before the valid code is typed.
        typeCode(invite, R.id.icvss, "999999");
        assertEquals("邀请码不存在", toast());
        assertFalse(dialog().isShowing());
        typeCode(invite, R.id.icvss, "");
        typeCode(invite, R.id.icvss, "100001");
        next(invite, MainActivity.class);
        assertFalse(token().isEmpty());
    }

    @Test
    public void forgottenPasswordIsReset() {
        LoginActivity login = toPasswordLogin();
        click(text(login, "忘记密码"));
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_phone_login, DEMO);
        click(text(forget, "获取验证码"));
        InputCodeActivity input = next(forget, InputCodeActivity.class);
        typeCode(input, R.id.icv, StubServer.lastCode(DEMO));
        ResetPasswordActivity reset = next(input, ResetPasswordActivity.class);
        // A password made only of spaces counts as empty.
        type(reset, R.id.et_pass_enter, "  ");
        click(text(reset, "确定"));
        assertEquals("新密码不能为空!", toast());
        type(reset, R.id.et_pass_enter, "654321");
        click(text(reset, "确定"));
        next(reset, MainActivity.class);

        // Signing in again with the new password proves the reset was saved.
        LoginActivity again = toPasswordLogin();
        type(again, R.id.et_phone_enter, DEMO);
        type(again, R.id.et_pass_enter, "654321");
        click(again.findViewById(R.id.iv_sadfzzzz));
        click(again.findViewById(R.id.tv_binwd_phone_f));
        next(again, MainActivity.class);
    }

    @Test
    public void agreementPageOpens() {
        LoginMainInterfaceActivity login = toLogin();
        click(text(login, "《用户协议》"));
        // The link starts WebViewActivity with a "title" extra. start(page) then checks that the
        // page opens.
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        start(page);
    }

    @Test
    public void loginChecks() {
        LoginMainInterfaceActivity login = toLogin();
        // The phone is checked before the agreement box: an empty phone gets the phone toast, and
        // only a filled one reaches the agreement check.
        type(login, R.id.et_phone_login, "");
        click(login.findViewById(R.id.tv_get_message_code));
        assertEquals("请输入手机号码！", toast());
        type(login, R.id.et_phone_login, DEMO);
        click(login.findViewById(R.id.tv_get_message_code));
        assertEquals("请阅读并勾选用户协议!", toast());

        LoginActivity password = toPasswordLogin();
        // On the password screen the agreement is checked first, and only then the phone and
        // password fields.
        click(password.findViewById(R.id.tv_binwd_phone_f));
        assertEquals("请仔细阅读用户协议并勾选.", toast());
        click(password.findViewById(R.id.iv_sadfzzzz));
        type(password, R.id.et_phone_enter, DEMO);
        click(password.findViewById(R.id.tv_binwd_phone_f));
        assertEquals("帐号或密码不能为空！", toast());
        // None of the refused attempts started a screen.
        assertNull(shadowOf(password).getNextStartedActivity());
    }

    @Test
    public void refusedCodeShowsTheServersMessage() {
        LoginMainInterfaceActivity login = toLogin();
        type(login, R.id.et_phone_login, DEMO);
        click(login.findViewById(R.id.iv_sadfzzzz));
        click(login.findViewById(R.id.tv_get_message_code));
        InputCodeActivity input = next(login, InputCodeActivity.class);
        // Picks a code that differs from the one issued: "111111" if the server issued "000000",
        // otherwise "000000".
        String wrong = StubServer.lastCode(DEMO).equals("000000") ? "111111" : "000000";
        typeCode(input, R.id.icv, wrong);
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}
