package com.veltatec.projects.tycb;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.service.RetrofitHelper;
import com.veltatec.projects.tycb.utils.Route;
import com.veltatec.projects.tycb.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;
import stubserver.StubServer;

/**
 * Base of the app's tests: the replacement server (stubs/server) runs on this machine and the app's
 * settings point at it; screens are started as the app starts them and worked as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Work the app has handed to RxJava's worker threads and that has not finished yet. */
    private static final AtomicInteger WORKING = new AtomicInteger();

    static {
        try {
            String url = "http://127.0.0.1:" + StubServer.start(0) + "/";
            System.setProperty("tycb.base_url", url);
            System.setProperty("tycb.qiniu_url", url);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        RxJavaHooks.setOnScheduleAction(action -> {
            WORKING.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    WORKING.decrementAndGet();
                }
            };
        });
    }

    /** Each test starts from the seed data, and the app's HTTP client from the new test's application. */
    @Before
    public void freshServerAndClient() throws Exception {
        StubServer.reset();
        Field instance = RetrofitHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // RxAndroid hands a crash in a main-thread callback to the thread's handler, which ends the app.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e);
        });
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** From the launcher to the login screen, past the agreement and the guide (seen once before). */
    protected static com.veltatec.projects.tycb.activity.LoginMainInterfaceActivity toLogin() {
        SPUtils.put(app(), "user", "agree");
        app().getSharedPreferences("config", 0).edit().putString("isfirst", "firstInstallation").commit();
        return next(launch(), com.veltatec.projects.tycb.activity.LoginMainInterfaceActivity.class);
    }

    /** The seeded demo account (seed.json): balance 1000.00, a default address, a team. */
    protected static final String DEMO = "13800000001";

    /**
     * Signed in as the demo account (its token got from the server's password login, as
     * LoginActivity stores it), from the launcher to the home screen.
     */
    protected static MainActivity home() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tycb.base_url")
                    + "app/login/login?username=" + DEMO + "&password=123456").openConnection();
            c.setRequestMethod("POST");
            String token = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8"))
                    .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            SPUtils.put(app(), "access_token", token);
            SPUtils.put(app(), "phone", DEMO);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return next(toLogin(), MainActivity.class);
    }

    /** Taps a tab of the home screen's bottom bar (0 home, 1 group buy, 2 bargain, 3 me). */
    protected static Fragment tab(MainActivity main, int index) {
        BottomNavigationView bar = main.findViewById(R.id.bv_bottomNavigation);
        bar.setSelectedItemId(bar.getMenu().getItem(index).getItemId());
        idle();
        return shown(main);
    }

    /** The tab fragment the home screen shows. */
    protected static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().getParent() == main.findViewById(R.id.ll_frameLayout)) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * Starts a wxapi entry activity with WeChat's answer, in the form the WeChat app sends it
     * (the SDK's message fields and its checksum over them).
     */
    protected static Activity wechatAnswers(Class<? extends Activity> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdk = Build.VERSION.SDK_INT;
        return start(new Intent(app(), entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm")));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the manifest's launcher activity. */
    protected static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that {@code from} asked for last, and checks it is of the given class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return (T) start(intent);
    }

    /** Runs the main looper until nothing more arrives from the app's worker threads. */
    protected static void idle() {
        long quiet = System.currentTimeMillis() + 300;
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = WORKING.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (busy) {
                quiet = System.currentTimeMillis() + 300;
            } else if (System.currentTimeMillis() > quiet) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    /** The shown view whose text is exactly {@code text}. */
    protected static TextView text(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        return found.get(0);
    }

    protected static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /**
     * A user's tap. Users pause between taps, so the double-tap guard of utils.Route, which
     * counts wall-clock time, sees no double tap.
     */
    protected static void click(View view) {
        try {
            Field last = Route.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** The same tap on a screen guarded by utils.Route. */
    protected static void clickAfterPause(View view) {
        click(view);
    }
}
