/*
 * Robolectric UI tests for the account area. Each test starts from home() or from a newly
 * signed-up account, moves between screens by clicking views and finding texts, and checks views,
 * toasts, the clipboard, SPUtils and started intents. The me, assets and withdrawScreen helpers
 * chain the navigation from the account tab to the assets screen and then to withdrawal.
 * newAccount signs up a new phone number through the SMS-code screen, using the code StubServer
 * issued for that number.
 */
package com.veltatec.projects.tycb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.veltatec.projects.tycb.activity.BalanceSubsidiaryActivity;
import com.veltatec.projects.tycb.activity.InputCodeActivity;
import com.veltatec.projects.tycb.activity.InviteCodeActivity;
import com.veltatec.projects.tycb.activity.InviteFriendsActivity;
import com.veltatec.projects.tycb.activity.LoginMainInterfaceActivity;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.activity.WithdrawDepositActivity;
import com.veltatec.projects.tycb.activity.YiDouCenterActivity;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.widget.VerificationCodeView;

import org.junit.Test;

import java.time.Duration;

import stubserver.StubServer;

/** The account tab, invitations, assets, wallet history, withdrawal and Alipay binding. */
public class AccountTest extends AppTest {

    @Test
    public void accountTabShowsTheSummary() {
        MainActivity main = home();
        View me = me(main);
        // The tab shows the nickname, balance, tea amount and points. The balance of 1000.00 is
        // the same figure the assets and withdrawal screens check.
        assertEquals("茶友小王", ((TextView) me.findViewById(R.id.tv_nike_name)).getText().toString());
        assertEquals("1000.00", ((TextView) me.findViewById(R.id.tv_blance_num)).getText().toString());
        assertEquals("36.50", ((TextView) me.findViewById(R.id.tv_tea_nbums)).getText().toString());
        assertEquals("500", ((TextView) me.findViewById(R.id.tv_jifen_nums)).getText().toString());
        ImageView badge = me.findViewById(R.id.iv_huiyuan_pic);
        assertEquals(R.mipmap.duizhang, shadowOf(badge.getDrawable()).getCreatedFromResId());
        // After the tab loads, SPUtils is expected to hold 1 under the id key.
        assertEquals("1", SPUtils.get(app(), "id", ""));
    }

    @Test
    public void inviteFriendsWithCodeQrAndShares() throws Exception {
        MainActivity main = home();
        click(me(main).findViewById(R.id.rl_yaoqing_friendsas));
        InviteFriendsActivity friends = next(main, InviteFriendsActivity.class);
        text(friends, "邀请码：100001");
        click(text(friends, "立即邀请"));
        InviteCodeActivity invite = next(friends, InviteCodeActivity.class);
        text(invite, "100001");
        // Decodes the QR bitmap with ZXing and checks that it holds a registration link ending
        // with the same invite code.
        assertTrue(qr(invite.findViewById(R.id.er_wei_code)).endsWith("userRegister?inviteCode=100001"));

        // The click goes to the parent view of the copy label.
        click((View) text(invite, "复制").getParent());
        assertEquals("邀请码已复制到剪贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // WeChat is not installed here: the link shares say so, the mini-program card is handed to
        // the SDK, which refuses it quietly.
        click(text(invite, "微信好友"));
        assertEquals("手机上微信版本不支持分享到朋友圈", toast());
        click(text(invite, "小程序"));
        assertNull(shadowOf(invite).getNextStartedActivity());
    }

    @Test
    public void assetsShowBalanceTeaAndPoints() {
        YiDouCenterActivity assets = assets(home());
        text(assets, "我的资产");
        assertEquals("1000.00", ((TextView) assets.findViewById(R.id.tv_nhumber_s)).getText().toString());
        assertEquals("36.50", ((TextView) assets.findViewById(R.id.tv_tea_nusd)).getText().toString());
        assertEquals("500", ((TextView) assets.findViewById(R.id.tv_jifen_skdsjdf)).getText().toString());
        // The yesterday-release line shows 1.20, which matches a +1.20 entry in the tea history.
        text(assets, "昨日释放：1.20");
    }

    @Test
    public void pointsTeaAndBalanceHistory() {
        YiDouCenterActivity assets = assets(home());
        // The points, tea and balance details all open BalanceSubsidiaryActivity; the title text
        // tells which list is on screen.
        click(assets.findViewById(R.id.rl_jifen_details));
        BalanceSubsidiaryActivity points = next(assets, BalanceSubsidiaryActivity.class);
        text(points, "积分明细");
        text(points, "注册赠送");
        text(points, "+500");

        click(assets.findViewById(R.id.rl_sajhdbfsadg));
        BalanceSubsidiaryActivity tea = next(assets, BalanceSubsidiaryActivity.class);
        text(tea, "TEA明细");
        // +1.20 and +35.30 add up to the 36.50 tea total shown on the assets screen.
        text(tea, "+1.20");
        text(tea, "+35.30");

        click(assets.findViewById(R.id.rl_mingxi_money));
        BalanceSubsidiaryActivity balance = next(assets, BalanceSubsidiaryActivity.class);
        text(balance, "余额明细");
        text(balance, "-50.00");
        // +1050.00 minus 50.00 gives the 1000.00 balance.
        text(balance, "+1050.00");
    }

    @Test
    public void withdrawBalanceToAlipay() {
        YiDouCenterActivity assets = assets(home());
        click(assets.findViewById(R.id.tv_tixian_bt));
        WithdrawDepositActivity withdraw = next(assets, WithdrawDepositActivity.class);
        assertEquals("1000.00", ((TextView) withdraw.findViewById(R.id.tv_all_moneys)).getText().toString());
        text(withdraw, "已绑定支付宝");
        text(withdraw, "提现手续费为1%");

        ((EditText) withdraw.findViewById(R.id.tv_with_draw_money)).setText("100");
        // A withdrawal of 100 goes through: the 1% fee is 1.00, leaving 99.00 paid out.
        click(withdraw.findViewById(R.id.tv_conversion));
        assertEquals("提现申请成功，手续费1%（1.00元），实际到账99.00元", toast());
        ((EditText) withdraw.findViewById(R.id.tv_with_draw_money)).setText("5000");
        // 5000 is more than the 1000.00 balance, so it is refused for insufficient balance.
        click(withdraw.findViewById(R.id.tv_conversion));
        assertEquals("余额不足", toast());

        // Closes the withdrawal screen and reopens the balance history, which now lists -100.00
        // from the request that succeeded.
        withdraw.finish();
        click(assets.findViewById(R.id.rl_mingxi_money));
        BalanceSubsidiaryActivity balance = next(assets, BalanceSubsidiaryActivity.class);
        text(balance, "-100.00");
    }

    @Test
    public void bindingAlipayHandsOverToAlipay() {
        WithdrawDepositActivity withdraw = withdrawScreen(newAccount());
        // A new account's status row still asks the user to authorize with Alipay.
        TextView status = withdraw.findViewById(R.id.tv_is_shou_quan);
        assertEquals("点击前往支付宝授权", status.getText().toString());

        // Alipay is not installed: past its 3 s guard the SDK opens Alipay's authorization web page
        // with the app's request; no auth code comes back to bind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(withdraw.findViewById(R.id.rl_pay_zhi_go));
        Intent auth = shadowOf(withdraw).getNextStartedActivity();
        // The started intent targets the SDK's web authorization activity and carries an
        // authorization URL.
        assertEquals("com.alipay.sdk.app.H5OpenAuthActivity", auth.getComponent().getClassName());
        assertTrue(auth.getStringExtra("url").contains("authweb.alipay.com"));
        assertEquals("点击前往支付宝授权", status.getText().toString());
    }

    @Test
    public void withdrawalChecks() {
        // A new account has no balance and no Alipay binding, and each step below hits a different
        // check.
        WithdrawDepositActivity withdraw = withdrawScreen(newAccount());
        EditText amount = withdraw.findViewById(R.id.tv_with_draw_money);
        View submit = withdraw.findViewById(R.id.tv_conversion);

        // Withdraw-all with nothing available shows a toast and leaves the field empty.
        click(withdraw.findViewById(R.id.tv_all_tixian));
        assertEquals("无可提金额!", toast());
        assertEquals("", amount.getText().toString());

        click(submit);
        assertEquals("请输入提现金额！", toast());

        // A lone dot is handled like an empty field.
        amount.setText(".");
        click(submit);
        assertEquals("请输入提现金额！", toast());

        // 9.99 is below the minimum, and the field is also cleared.
        amount.setText("9.99");
        click(submit);
        assertEquals("提现金额不能小于最小金额！", toast());
        assertEquals("", amount.getText().toString());

        // 20 passes the minimum check; the missing Alipay binding is reported rather than the zero
        // balance.
        amount.setText("20");
        click(submit);
        assertEquals("请先绑定支付宝再进行操作！", toast());
    }

    @Test
    public void inviteBeforeTheAccountHasLoadedLacksTheCode() {
        MainActivity main = home();
        Fragment me = tab(main, 3);
        // Clicks invite before the delayed account request has run, so there is no invite code
        // yet: only a toast appears and no screen starts.
        click(me.getView().findViewById(R.id.iv_invitefriends));
        assertEquals("邀请码缺失！", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The "me" tab once its account data has come in (it asks a second after showing). */
    private static View me(MainActivity main) {
        Fragment me = tab(main, 3);
        // Moves the main looper past the one-second delay before the account request, then idles
        // so the reply reaches the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        return me.getView();
    }

    private static YiDouCenterActivity assets(MainActivity main) {
        click(me(main).findViewById(R.id.ll_my_zichan));
        return next(main, YiDouCenterActivity.class);
    }

    private static WithdrawDepositActivity withdrawScreen(MainActivity main) {
        YiDouCenterActivity assets = assets(main);
        click(assets.findViewById(R.id.tv_tixian_bt));
        return next(assets, WithdrawDepositActivity.class);
    }

    /** A new phone signed up by SMS code: no balance, no Alipay. */
    private static MainActivity newAccount() {
        LoginMainInterfaceActivity login = toLogin();
        ((EditText) login.findViewById(R.id.et_phone_login)).setText("13955550000");
        click(login.findViewById(R.id.iv_sadfzzzz));
        clickAfterPause(login.findViewById(R.id.tv_get_message_code));
        InputCodeActivity input = next(login, InputCodeActivity.class);
        ((VerificationCodeView) input.findViewById(R.id.icv)).getEditText().setText(StubServer.lastCode("13955550000"));
        // The code typed into the hidden EditText is the one issued for this number. After idling,
        // sign-up ends on MainActivity.
        idle();
        return next(input, MainActivity.class);
    }

    private static String qr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Copies the pixels row by row (stride = width) into one array for RGBLuminanceSource.
        // HybridBinarizer then turns them black and white for QRCodeReader.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }
}
