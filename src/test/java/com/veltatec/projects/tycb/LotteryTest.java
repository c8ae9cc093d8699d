/*
 * Exercises the points lottery reached from the account tab: joining the daily draw, listing wins
 * and claiming a prize to an address. Helpers walk from the home screen through account() to the
 * draw screen and on to the wins list, and StubServer.advance moves the server on so that draws
 * take place within one test.
 */
package com.veltatec.projects.tycb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.veltatec.projects.tycb.activity.AddressDetailActivity;
import com.veltatec.projects.tycb.activity.IntegralDrawActivity;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.activity.RecoderDetailesActivity;
import com.veltatec.projects.tycb.activity.RecordWinActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;

import stubserver.StubServer;

/** The points lottery from the account tab, against the replacement server. */
public class LotteryTest extends AppTest {

    /** In the first hour of a day the daily lottery shows the last draw and takes no entries. */
    @Before
    public void pastTheDailyDraw() {
        // Decided by the device's local time; one hour (3600 s) moves past the first hour.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            StubServer.advance(3600);
        }
    }

    @Test
    public void playThePointsLottery() {
        MainActivity main = home();
        IntegralDrawActivity draw = draw(main);
        text(draw, "每日抽奖 · 金骏眉礼盒");
        click(draw.findViewById(R.id.iv_canyu_sfd));
        String joined = toast();
        // The toast text ends in the lottery number, whose last eight characters must then show on
        // a reopened draw screen.
        assertTrue(joined, joined.startsWith("参与成功，您的抽奖号码："));
        draw = draw(main);
        text(draw, joined.substring(joined.length() - 8));
        // A draw screen built from the same intent and recreated must still show the lottery title
        // once its reply arrives.
        ActivityController<IntegralDrawActivity> recreated = Robolectric.buildActivity(IntegralDrawActivity.class, draw.getIntent()).setup();
        recreated.recreate();
        idle();
        text(recreated.get(), "每日抽奖 · 金骏眉礼盒");
    }

    @Test
    public void myWins() {
        RecordWinActivity wins = wins(home());
        text(wins, "每日抽奖 · 金骏眉礼盒");
        text(wins, "请填写收货地址");
    }

    @Test
    public void claimAPrizeWithAnAddress() {
        MainActivity main = home();
        RecordWinActivity wins = wins(main);
        click(text(wins, "查看详情"));
        RecoderDetailesActivity claim = next(wins, RecoderDetailesActivity.class);
        text(claim, "王小明");
        click(text(claim, "确认领取"));
        assertEquals("提交成功", toast());
        assertTrue(claim.isFinishing());
        wins = wins(main);
        // Once claimed, the prompt for an address is hidden on the win's row.
        assertEquals(View.GONE, wins.findViewById(R.id.tv_tian_address).getVisibility());
    }

    @Test
    public void joiningBeforeTheLotteryLoadedLacksItsId() {
        MainActivity main = home();
        click(account(main).getView().findViewById(R.id.iv_jifenchou_j));
        // The intent is taken from main without running it, so the draw screen can be built inside
        // the lock below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // While the test holds the server's lock no reply arrives: the tap comes before the lottery loaded.
        synchronized (StubServer.class) {
            IntegralDrawActivity draw = Robolectric.buildActivity(IntegralDrawActivity.class, intent).setup().get();
            draw.findViewById(R.id.iv_canyu_sfd).performClick();
            assertEquals("参数缺失!", toast());
        }
        // Once the lock is released, idle lets the withheld replies run before the test ends.
        idle();
    }

    @Test
    public void claimingWithoutWinnerOrAddress() {
        MainActivity main = home();
        // Started with no extras, the claim screen reports the missing parameter and then refuses
        // to submit.
        RecoderDetailesActivity none = (RecoderDetailesActivity) start(new Intent(app(), RecoderDetailesActivity.class));
        assertEquals("参数缺失!", toast());
        click(text(none, "确认领取"));
        assertEquals("参数错误!", toast());

        click(account(main).getView().findViewById(R.id.rl_address_manger));
        AddressDetailActivity addresses = next(main, AddressDetailActivity.class);
        // Removing the address makes the later claim screen find none.
        click(addresses.findViewById(R.id.delected_address));
        click(draw(main).findViewById(R.id.iv_canyu_sfd));
        // A day (86400 s) later the joined draw has taken place, giving a win to open.
        StubServer.advance(24 * 3600);
        RecordWinActivity wins = wins(main);
        click(text(wins, "查看详情"));
        RecoderDetailesActivity claim = next(wins, RecoderDetailesActivity.class);
        text(claim, "暂无收货地址");
        click(text(claim, "确认领取"));
        assertEquals("参数错误!", toast());
    }

    /** The account tab, after its delayed load of the user's data. */
    static Fragment account(MainActivity main) {
        Fragment account = tab(main, 3);
        // Runs the main looper one second ahead so the tab's delayed load fires, then idle lets
        // its replies arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        return account;
    }

    private static IntegralDrawActivity draw(MainActivity main) {
        click(account(main).getView().findViewById(R.id.iv_jifenchou_j));
        return next(main, IntegralDrawActivity.class);
    }

    private static RecordWinActivity wins(MainActivity main) {
        IntegralDrawActivity draw = draw(main);
        // The toolbar's right button on the draw screen opens the wins list.
        click(draw.findViewById(R.id.util_toolbar_right));
        return next(draw, RecordWinActivity.class);
    }
}
