/*
 * Checks the main frame: which fragment each of the four bottom tabs shows, that the two home
 * shortcuts switch tabs, and that an update offer starts a download. Two tests build a second
 * MainActivity to check recreation and destruction while delayed work is pending.
 */
package com.veltatec.projects.tycb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.frament.AccountFragment;
import com.veltatec.projects.tycb.frament.ContactsFragment;
import com.veltatec.projects.tycb.frament.DiscoverFragment;
import com.veltatec.projects.tycb.frament.MessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The main frame: its four tabs and the update check. */
public class MainTest extends AppTest {

    @Test
    public void fourTabsAndTheHomeShortcuts() {
        MainActivity main = home();
        assertEquals(MessageFragment.class, shown(main).getClass());
        BottomNavigationView bar = main.findViewById(R.id.bv_bottomNavigation);
        // The selected label's color is compared with the second item's label, reached through
        // that item view's child layout.
        int selected = text(bar, "首页").getCurrentTextColor();
        ViewGroup other = (ViewGroup) ((ViewGroup) bar.findViewById(bar.getMenu().getItem(1).getItemId())).getChildAt(1);
        assertNotEquals(((TextView) other.getChildAt(0)).getCurrentTextColor(), selected);
        // A contrast of at least 3:1 against white is required of the selected label's color.
        assertTrue(ColorUtils.calculateContrast(selected, Color.WHITE) >= 3);
        assertEquals(AccountFragment.class, tab(main, 3).getClass());
        assertEquals(DiscoverFragment.class, tab(main, 2).getClass());
        assertEquals(ContactsFragment.class, tab(main, 1).getClass());
        View home = tab(main, 0).getView();
        click(home.findViewById(R.id.ll_more_shdrfg));
        assertEquals(ContactsFragment.class, shown(main).getClass());
        // Switches back to the home tab before its second shortcut; the home view found earlier is
        // reused.
        tab(main, 0);
        click(home.findViewById(R.id.ll_bargain_aa));
        assertEquals(DiscoverFragment.class, shown(main).getClass());
    }

    @Test
    public void recreatedHomeShowsOneTab() {
        home();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        idle();
        int shown = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Counts only visible fragments in the tab container; restored tabs shown beside a new
            // one would push the count above 1.
            if (f.getId() == R.id.ll_frameLayout && f.isVisible()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void homeLeftAtOnceLoadsNoAccountAfterward() {
        home();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), 3);
        controller.pause().stop().destroy();
        // The account's delayed load must not run for the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }

    @Test
    public void newVersionIsOffered() {
        MainActivity main = home();
        // The update dialog appears by itself once home loads.
        View dialog = dialog().getWindow().getDecorView();
        text(dialog, "发现新版本 1.0.1");
        click(text(dialog, "立即更新"));
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.shop.example/app-1.0.1.apk", download.getDataString());
    }
}
