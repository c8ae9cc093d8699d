/*
 * Runs a fresh install from launch to login. The agreement dialog is accepted, the guide is paged
 * to its end, and its button opens the login screen. A second launch, with the stored "agree" and
 * "isfirst" values kept, must then open the login screen again.
 */
package com.veltatec.projects.tycb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.veltatec.projects.tycb.activity.LoginMainInterfaceActivity;
import com.veltatec.projects.tycb.activity.WelComeActivity;
import com.veltatec.projects.tycb.utils.SPUtils;

import org.junit.Test;

/** The agreement on first run, the guide pages, then the login screen. */
public class StartUpTest extends AppTest {

    @Test
    public void firstRunGoesThroughAgreementAndGuideToLogin() {
        Activity welcome = launch();
        assertEquals(WelComeActivity.class, welcome.getClass());
        click(text(dialog().getWindow().getDecorView(), "同意"));
        assertEquals("agree", SPUtils.get(app(), "user", ""));
        assertFalse(dialog().isShowing());

        ViewPager pager = find(welcome.getWindow().getDecorView(), ViewPager.class);
        // Jumps straight to the last guide page, where clickOn then looks for 立即体验, and lets
        // queued main-thread work settle before the search.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        LoginMainInterfaceActivity login = next(clickOn(welcome, "立即体验"), LoginMainInterfaceActivity.class);
        assertEquals("firstInstallation",
                app().getSharedPreferences("config", 0).getString("isfirst", ""));

        // A later start skips the guide.
        Activity again = launch();
        next(again, LoginMainInterfaceActivity.class);
    }

    /**
     * Returns the activity it clicked on, so the call can sit inside next(...) in place of the
     * activity that opens the expected screen.
     */
    private static Activity clickOn(Activity activity, String text) {
        click(text(activity, text));
        return activity;
    }

    /**
     * Depth-first search: checks the view itself, then each child in index order, and returns the
     * first view of that class or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
