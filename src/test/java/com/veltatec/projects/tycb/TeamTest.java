/*
 * Checks the team screens of the demo account. Each test goes through team, which opens
 * MyTeamActivity from the fourth tab of the home screen. It then either reads the values shown
 * there or clicks into the direct member list, today's new members or the monthly performance
 * screen. atNoon shifts the default time zone before every test and restoreZone puts it back
 * afterwards, so the "today" and "this month" counts and the yyyy-MM heading hold at any hour.
 * row, contains and picker find list rows, absent texts and the date picker's year wheel in the
 * view tree.
 */
package com.veltatec.projects.tycb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.activity.MyPerformActivity;
import com.veltatec.projects.tycb.activity.MyTeamActivity;
import com.veltatec.projects.tycb.activity.NextFriendsActivity;
import com.veltatec.projects.tycb.activity.TeamPepActivity;
import com.veltatec.projects.tycb.activity.TodayAddActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

/**
 * The team of the demo account, who invited users 2 and 4; user 2 invited user 3.
 * Users 2 and 3 signed up one and two hours ago, and user 2 paid a group buy (199.00) and a bargain
 * (99.00) in the last hour.
 */
public class TeamTest extends AppTest {
    /**
     * The default zone in force before the test, kept so restoreZone can put it back.
     */
    private TimeZone zone;

    /** Local noon, so that "an hour or two ago" is today and this month at whatever hour the tests run. */
    @Before
    public void atNoon() {
        zone = TimeZone.getDefault();
        // The current hour of the day in UTC, 0 to 23. The offset 12 - utcHour puts local time in
        // the noon hour: at 15:40 UTC the zone becomes GMT-03:00, giving 12:40, and at 02:10 UTC
        // it becomes GMT+10:00. Offsets run from +12 down to -11, and %+03d always writes a sign
        // and two digits.
        long utcHour = System.currentTimeMillis() / 3600000 % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void teamOverview() {
        MyTeamActivity team = team(home());
        assertEquals("茶友小王", shown(team, R.id.tv_name_asjdhdf));
        assertEquals("1000.00", shown(team, R.id.tv_yu_e_numdf));
        assertEquals("50.00", shown(team, R.id.tv_yi_ti_xian_money));
        // Three members: the two invited directly plus the one invited by one of them.
        assertEquals("3", shown(team, R.id.tv_team_num_aaa));
        // The two members who signed up one and two hours ago; with local time in the noon hour
        // both fall inside today.
        assertEquals("2", shown(team, R.id.tv_today_add));
        assertEquals("2", shown(team, R.id.tv_mothe_order_num));
        // 298.0 is 199.00 + 99.00, and 14.9 is 5% of it, the sum of the two orders' commissions
        // 9.95 and 4.95.
        assertEquals("298.0", shown(team, R.id.tv_moth_yeji));
        assertEquals("14.9", shown(team, R.id.tv_moth_yong_jin));
        assertEquals("100001", shown(team, R.id.tv_invencode_sd));
    }

    @Test
    public void teamMembersLevelByLevel() {
        MyTeamActivity team = team(home());
        click(team.findViewById(R.id.rl_team_list));
        TeamPepActivity direct = next(team, TeamPepActivity.class);
        text(direct, "团队列表");
        text(direct, "茶友小赵");
        // 茶友小李 is the direct member with one invitee of his own, so his row counts 1人.
        assertEquals("1人", shown(row(text(direct, "茶友小李")), R.id.tv_team_nbums));
        // The direct list holds only first-level members; 茶友小张 was invited by 茶友小李, so he appears
        // only one level down.
        assertFalse(contains(direct.getWindow().getDecorView(), "茶友小张"));

        click(row(text(direct, "茶友小李")));
        NextFriendsActivity next = next(direct, NextFriendsActivity.class);
        text(next, "下级好友");
        assertEquals("0人", shown(row(text(next, "茶友小张")), R.id.tv_team_nbums));
    }

    @Test
    public void todaysNewMembers() {
        MyTeamActivity team = team(home());
        click(team.findViewById(R.id.rl_today_adds));
        TodayAddActivity today = next(team, TodayAddActivity.class);
        text(today, "今日新增");
        // The two members added today are told apart by level: the direct one is labelled 一级好友 and
        // the one invited by him 非直属好友.
        text(row(text(today, "茶友小李")), "一级好友");
        text(row(text(today, "茶友小张")), "非直属好友");
        // 茶友小赵 is a direct member who did not join today, so he must be missing here.
        assertFalse(contains(today.getWindow().getDecorView(), "茶友小赵"));
    }

    @Test
    public void teamPerformanceByMonth() {
        MyTeamActivity team = team(home());
        click(team.findViewById(R.id.rl_moth_order));
        MyPerformActivity perform = next(team, MyPerformActivity.class);
        // The month heading is formatted in the default zone that atNoon set, so it matches the
        // month of the two orders.
        text(perform, new SimpleDateFormat("yyyy-MM").format(new Date()));
        text(perform, "2笔");
        text(perform, "298.00元");
        text(perform, "佣金14.90");
        // Each order row shows its 5% commission: 199.00 gives 9.95 and 99.00 gives 4.95.
        text(row(text(perform, "199.00元")), "9.95元");
        text(row(text(perform, "99.00元")), "4.95元");

        // The same month a year earlier: no orders.
        click((View) text(perform, "选择日期").getParent());
        Dialog picker = dialog();
        NumberPicker year = picker(picker.getWindow().getDecorView());
        // Moves the first wheel, the year, back by one; the month is left as it was.
        year.setValue(year.getValue() - 1);
        click(((AlertDialog) picker).getButton(AlertDialog.BUTTON_POSITIVE));
        text(perform, "0笔");
        text(perform, "暂无数据");
    }

    private static MyTeamActivity team(MainActivity main) {
        View me = tab(main, 3).getView();
        // Runs main-looper work due within the next second, then idles, so work the tab schedules
        // with a delay has finished before its views are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        click(me.findViewById(R.id.rl_my_teame_c));
        return next(main, MyTeamActivity.class);
    }

    private static String shown(MyTeamActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Relies on text failing with an AssertionError when no view under root shows the string; any
     * other exception is passed on.
     */
    private static boolean contains(View root, String text) {
        try {
            text(root, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The first (year) wheel of the picker. */
    private static NumberPicker picker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
