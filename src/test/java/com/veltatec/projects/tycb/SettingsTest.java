/*
 * Drives the screens reached from the home screen's "me" tab: feedback with a photo, nickname and
 * head image changes, login password and bound phone changes, WeChat unbinding and rebinding,
 * cache clearing, logout, the version line, and a session the server refuses. fromMeTab signs in,
 * keeps the home activity in the static main, taps a row of tab 3 and returns the screen that row
 * started. settingsAgain reuses that stored home activity to reopen settings, so checks read the
 * profile as the server now reports it. Uploads finish on other threads, so several steps poll
 * idle() against a 10 second wall-clock deadline. SMS codes are read back with StubServer.lastCode
 * for the phone they were sent to.
 */
package com.veltatec.projects.tycb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veltatec.projects.tycb.activity.BandNewPhoneActivity;
import com.veltatec.projects.tycb.activity.ChangeLoginPasswordActivity;
import com.veltatec.projects.tycb.activity.ChangePhoneNumberActivity;
import com.veltatec.projects.tycb.activity.FeedbackActivity;
import com.veltatec.projects.tycb.activity.LoginActivity;
import com.veltatec.projects.tycb.activity.LoginMainInterfaceActivity;
import com.veltatec.projects.tycb.activity.LoginPasswordActivity;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.activity.PersonalMessageActivity;
import com.veltatec.projects.tycb.activity.SettingActivity;
import com.veltatec.projects.tycb.adapter.ShopErrorPhotoAdapter;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubserver.StubServer;

/** Feedback and settings from the "me" tab, against the replacement server. */
public class SettingsTest extends AppTest {

    /**
     * Set on every fromMeTab call. settingsAgain and logOut rely on it, so fromMeTab must have run
     * earlier in the same test.
     */
    private static MainActivity main;

    /** The "me" tab's row that opens the given screen. */
    private static <T extends Activity> T fromMeTab(int row, Class<T> screen) {
        // home() signs in and returns the home screen, replacing any earlier value of main.
        main = home();
        click(tab(main, 3).getView().findViewById(row));
        return next(main, screen);
    }

    private static SettingActivity settings() {
        return fromMeTab(R.id.rl_setting_p, SettingActivity.class);
    }

    /** Settings opened again from the same home screen, showing the profile as it is now. */
    private static SettingActivity settingsAgain() {
        // No new sign-in happens here. The settings screen is started again from the home screen
        // kept by fromMeTab.
        click(tab(main, 3).getView().findViewById(R.id.rl_setting_p));
        return next(main, SettingActivity.class);
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks a photo from the album, answering the chooser as the gallery app does. */
    private static void pickPhoto(Activity screen) throws IOException {
        // Picks the second entry of the latest chooser dialog. The next line checks that this
        // entry starts the album picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // A real 8x8 image is written so the screen has a decodable file to read from the returned
        // URI.
        File picture = new File(screen.getExternalCacheDir(), "picked.jpg");
        try (FileOutputStream photo = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        }
        // Delivers the picked file back as the album's OK result. idle() then lets the screen
        // finish handling it.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    /** Qiniu's SDK answers on its own threads: waits until the screen has shown the outcome. */
    private static void awaitToast(String text) {
        // Each pass runs whatever the upload threads have posted to the main thread, until the
        // toast shows or 10 seconds pass.
        long deadline = System.currentTimeMillis() + 10000;
        while (!text.equals(toast()) && System.currentTimeMillis() < deadline) {
            idle();
        }
        assertEquals(text, toast());
    }

    @Test
    public void feedbackWithAPhoto() throws IOException {
        // Camera permission is granted up front, so tapping the photo tile opens the chooser
        // rather than a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        FeedbackActivity feedback = fromMeTab(R.id.rl_feedback, FeedbackActivity.class);
        // Submitting with no text is refused before anything is sent.
        click(feedback.findViewById(R.id.tv_submit_success));
        assertEquals("请填写反馈内容!", toast());
        type(feedback, R.id.id_editor_detail, "配送很快");
        // The counter shows typed characters over the limit. The four characters typed give
        // "4/256".
        assertEquals("4/256", shown(feedback, R.id.id_editor_detail_font_count));
        RecyclerView photos = feedback.findViewById(R.id.recyclerView11);
        // The list's first item is the tile that starts the photo chooser.
        click(photos.getChildAt(0).findViewById(R.id.iv_img));
        pickPhoto(feedback);
        // Picking one photo raises the list from one item to 2.
        assertEquals(2, photos.getAdapter().getItemCount());
        click(feedback.findViewById(R.id.tv_submit_success));
        long deadline = System.currentTimeMillis() + 10000;
        // Waits until the dialog shown after submitting has its confirm button on screen.
        while (!text(dialog().getWindow().getDecorView(), "确定").isShown() && System.currentTimeMillis() < deadline) {
            idle();
        }
        // After a successful submit the text box is empty, while both photo items remain.
        assertEquals("", shown(feedback, R.id.id_editor_detail));
        assertEquals(2, photos.getAdapter().getItemCount());
        // The photo is gone by the next submit: its upload fails, and the screen stops waiting.
        new File(((ShopErrorPhotoAdapter) photos.getAdapter()).getListData().get(1)).delete();
        type(feedback, R.id.id_editor_detail, "再来一次");
        // Lets one second of main-looper time pass before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(feedback.findViewById(R.id.tv_submit_success));
        // The loading dialog shown for the second submit must close once the failed upload is
        // reported.
        Dialog loading = dialog();
        deadline = System.currentTimeMillis() + 10000;
        while (loading.isShowing() && System.currentTimeMillis() < deadline) {
            idle();
        }
        assertFalse(loading.isShowing());
    }

    @Test
    public void nicknameIsChanged() {
        SettingActivity settings = settings();
        assertEquals("茶友小王", shown(settings, R.id.tv_name_d));
        click(settings.findViewById(R.id.tv_name_d));
        PersonalMessageActivity edit = next(settings, PersonalMessageActivity.class);
        type(edit, R.id.et_nick_name, "品茶人");
        click(text(edit, "完成"));
        // The edit screen closes itself once the new nickname is accepted. Reopening settings
        // shows the name the server now returns.
        assertTrue(edit.isFinishing());
        assertEquals("品茶人", shown(settingsAgain(), R.id.tv_name_d));
    }

    @Test
    public void headImageIsUploadedAndSaved() throws IOException {
        // Both permissions are granted so that picking a head image is not stopped by a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.iv_user_image));
        pickPhoto(settings);
        awaitToast("修改成功");
    }

    @Test
    public void loginPasswordIsChanged() {
        SettingActivity settings = settings();
        assertEquals("已设置", shown(settings, R.id.tv_pass_set));
        click(settings.findViewById(R.id.rl_pass_manner));
        ChangeLoginPasswordActivity verify = next(settings, ChangeLoginPasswordActivity.class);
        // A code is sent to DEMO and the server's last code for that phone is typed in. Only then
        // does the new-password screen open.
        click(verify.findViewById(R.id.tv_send_msg));
        type(verify, R.id.et_msg_code, StubServer.lastCode(DEMO));
        click(verify.findViewById(R.id.tv_sure_new_pass));
        LoginPasswordActivity change = next(verify, LoginPasswordActivity.class);
        // An empty new password is refused with a toast, and the screen stays open.
        click(change.findViewById(R.id.tv_sure_new_pass_finish));
        assertEquals("请输入新密码", toast());
        type(change, R.id.et_new_pass_word, "112233");
        click(change.findViewById(R.id.tv_sure_new_pass_finish));
        assertTrue(change.isFinishing());
    }

    @Test
    public void boundPhoneIsChanged() {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.rl_phone_band));
        ChangePhoneNumberActivity old = next(settings, ChangePhoneNumberActivity.class);
        // The change-phone screen opens with a notice dialog that must be dismissed before its
        // controls are used.
        click(text(dialog().getWindow().getDecorView(), "我知道了"));
        click(old.findViewById(R.id.tv_send_up_msg));
        type(old, R.id.et_code_aaa, StubServer.lastCode(DEMO));
        click(old.findViewById(R.id.tv_band_new_phone));
        BandNewPhoneActivity band = next(old, BandNewPhoneActivity.class);
        type(band, R.id.et_new_phone, "13700001111");
        // The code for the new number is requested and read back separately from the one sent to
        // the old number.
        click(band.findViewById(R.id.tv_new_send_code));
        type(band, R.id.et_new_code, StubServer.lastCode("13700001111"));
        click(band.findViewById(R.id.tv_sure_new_phone));
        // The reopened settings show the new number masked: its first three and last four digits
        // kept, giving 137****1111.
        assertEquals("137****1111", shown(settingsAgain(), R.id.tv_name_phone));
    }

    @Test
    public void weChatIsUnboundAndBoundAgain() {
        SettingActivity settings = settings();
        assertEquals("已绑定", shown(settings, R.id.tv_name_d_wx));
        click(settings.findViewById(R.id.rl_wx_bind));
        // Confirming the dialog unbinds WeChat, and the label changes on the open screen without
        // reopening it.
        click(text(dialog().getWindow().getDecorView(), "确定"));
        assertEquals("未绑定", shown(settings, R.id.tv_name_d_wx));

        // Tapping the row again starts binding. wechatAnswers hands the response to
        // WXEntryActivity as WeChat's answer, with a different code, and that activity then starts
        // the home screen.
        click(settings.findViewById(R.id.rl_wx_bind));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-openid-other";
        next(wechatAnswers(WXEntryActivity.class, resp), MainActivity.class);
        assertEquals("已绑定", shown(settingsAgain(), R.id.tv_name_d_wx));
    }

    @Test
    public void cacheIsCleared() throws IOException {
        SettingActivity settings = settings();
        // A file is placed in the cache directory so that clearing has something to remove.
        File cached = new File(settings.getCacheDir(), "img.tmp");
        assertTrue(cached.createNewFile());
        click(settings.findViewById(R.id.rl_clean_redefsf));
        click(text(dialog().getWindow().getDecorView(), "确定"));
        assertEquals("清除成功", toast());
        // Once cleared, the size line reads zero and the file is gone.
        assertEquals("当前缓存 0.0MB", shown(settings, R.id.tv_clean_referce));
        assertTrue(!cached.exists());
    }

    @Test
    public void logOut() {
        SettingActivity settings = settings();
        // Logout opens the login start screen, removes the saved token and finishes the home
        // screen kept in main.
        click(settings.findViewById(R.id.tv_logout));
        next(settings, LoginMainInterfaceActivity.class);
        assertEquals("", SPUtils.get(app(), "access_token", ""));
        assertTrue(main.isFinishing());
    }

    @Test
    public void versionIsShown() {
        assertEquals("1.0.0", shown(settings(), R.id.tv_asjdfn_versionCode));
    }

    @Test
    public void rejectedSessionGoesBackToLogin() {
        MainActivity main = home();
        // After StubServer.reset() the saved token is expected to be refused. Opening the "me" tab
        // and running two seconds of delayed work must then send the user to LoginActivity with
        // the token removed.
        StubServer.reset();
        tab(main, 3);
        shadowOf(main.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        idle();
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", SPUtils.get(app(), "access_token", ""));
    }
}
