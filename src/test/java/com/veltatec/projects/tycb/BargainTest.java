/*
 * Walks the bargain flow as the demo user against the stub server: browsing bargain goods on tab
 * 2, reading an item's rules and tapping share, starting a bargain paid from the balance, helping
 * a friend cut, and listing, confirming and deleting one's own bargains. goods(), startBargain()
 * and myBargains() chain the screens each test needs. StubServer.advance moves the server's clock
 * so that a started bargain reaches its later states without waiting. row() gives the list row of
 * a found text so that the row itself is tapped.
 */
package com.veltatec.projects.tycb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltatec.projects.tycb.activity.BargainDetaikesActivity;
import com.veltatec.projects.tycb.activity.BargainListActivity;
import com.veltatec.projects.tycb.activity.BarterFriendActivity;
import com.veltatec.projects.tycb.activity.BarteringGoodsActivity;
import com.veltatec.projects.tycb.activity.ConfirmOrderActivity;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.activity.MyBargaintActivity;
import com.veltatec.projects.tycb.activity.PaymentSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Bargains from the home screen, against the replacement server. */
public class BargainTest extends AppTest {

    /**
     * Switching the category to tea ware changes the listed goods; a tea cup's row then opens the
     * goods screen, which is started through the tab's activity.
     */
    @Test
    public void bargainGoodsByCategory() {
        Fragment discover = tab(home(), 2);
        View root = discover.getView();
        text(root, "武夷岩茶 礼罐");
        // The row shows the original price and the sold count in one text view, so both are
        // checked together.
        text(root, "原价 ¥ 299.00，已售41件");
        click(text(root, "茶具"));
        click(row(text(root, "汝窑茶杯")));
        BarteringGoodsActivity goods = next(discover.getActivity(), BarteringGoodsActivity.class);
        text(goods, "最低价 ¥ 19.00");
    }

    /**
     * Checks the goods screen's prices, a related item and one open bargain by another user, then
     * opens the rules dialog and taps share.
     */
    @Test
    public void bargainItemRulesAndSharing() {
        BarteringGoodsActivity goods = goods(home());
        text(goods, "武夷岩茶 礼罐");
        text(goods, "199.0");
        text(goods, "最低价 ¥ 99.00");
        text(goods, "茶则");
        text(goods, "1人正在砍价，可直接参与");
        text(goods, "茶友小李");
        click(goods.findViewById(R.id.iv_sjdhf));
        text(dialog().getWindow().getDecorView(), "3.每天最多只能帮助10位好友砍价，对于同一砍价，只能帮助一次。");
        click(goods.findViewById(R.id.rl_share_shops));
        // The test expects the share to stop at the unsupported-version toast, so no share screen
        // is started.
        assertEquals("手机上微信版本不支持分享到朋友圈", toast());
    }

    /**
     * Pays for a new bargain from the balance and opens its order from the result screen; nobody
     * has helped yet, so the helper count is 0 and the current price is still 199.00.
     */
    @Test
    public void startBargainAndPayWithBalance() {
        MainActivity main = home();
        PaymentSuccessActivity paid = startBargain(main);
        click(text(paid, "查看订单"));
        BargainDetaikesActivity order = next(paid, BargainDetaikesActivity.class);
        text(order, "¥199.00");
        text(order, "王小明");
        text(order, "0人");
        text(order, "当前价格\n¥ 199.00");
    }

    /**
     * Cuts the seeded open bargain: the first tap shows a red-packet dialog, a second tap is
     * refused with a toast, and the dialog's order button closes the friend screen.
     */
    @Test
    public void helpAFriendCutThePrice() {
        BarteringGoodsActivity goods = goods(home());
        click(goods.findViewById(R.id.ll_pinddgou_list));
        BargainListActivity list = next(goods, BargainListActivity.class);
        text(list, "¥ 100.00元");
        click(list.findViewById(R.id.tv_go_p_orddddder));
        BarterFriendActivity friend = next(list, BarterFriendActivity.class);
        text(friend, "当前价格\n¥ 199.00");
        click(text(friend, "帮砍一刀"));
        // The dialog is taken before the second tap, so this view stays the one from the first
        // cut.
        View red = dialog().getWindow().getDecorView();
        text(red, "茶友小李的砍价红包");
        click(text(friend, "帮砍一刀"));
        assertEquals("您已帮TA砍过价了", toast());
        click(red.findViewById(R.id.iv_barter_order));
        assertTrue(friend.isFinishing());
    }

    @Test
    public void myBargainsAndConfirmReceipt() {
        MainActivity main = home();
        startBargain(main);
        // Moves the server's clock 25 hours ahead, after which the test expects the order to be
        // shipped.
        StubServer.advance(25 * 3600);
        MyBargaintActivity mine = myBargains(main);
        text(mine, "商品已发货");
        click(text(mine, "确认收货"));
        assertEquals("确认收货成功", toast());
        // A second confirm on the same order is refused, so confirming works once.
        click(text(mine, "确认收货"));
        assertEquals("当前订单不可确认收货", toast());
    }

    /**
     * While the bargain is still running, sharing answers and deleting is refused; after 25 server
     * hours the same order can be deleted and its screen closes.
     */
    @Test
    public void manageMyBargain() {
        MainActivity main = home();
        startBargain(main);
        MyBargaintActivity mine = myBargains(main);
        text(mine, "邀好友砍价");
        // Rebuilds the list through a recreate to check that the row text survives the activity
        // being destroyed and created again; the original screen is used after that.
        MyBargaintActivity recreated = Robolectric.buildActivity(MyBargaintActivity.class, mine.getIntent()).setup().recreate().get();
        idle();
        text(recreated, "邀好友砍价");
        click(row(text(mine, "查看详情")));
        BargainDetaikesActivity order = next(mine, BargainDetaikesActivity.class);
        assertEquals(View.GONE, order.findViewById(R.id.iv_kanjia_bao).getVisibility());
        click(order.findViewById(R.id.iv_yaoqing_ssddf));
        assertEquals("手机上微信版本不支持分享到朋友圈", toast());
        click(text(order, "删除订单"));
        assertEquals("砍价中订单不可删除", toast());

        StubServer.advance(25 * 3600);
        // The list is opened afresh so that it reloads the order in its new state.
        mine = myBargains(main);
        click(row(text(mine, "查看详情")));
        order = next(mine, BargainDetaikesActivity.class);
        click(text(order, "删除订单"));
        assertEquals("删除成功", toast());
        assertTrue(order.isFinishing());
    }

    /**
     * Starts both screens with a bare Intent that has no order id; each refuses its action with
     * its own missing-parameter toast, and the two toasts differ only in the width of the closing
     * exclamation mark.
     */
    @Test
    public void cuttingOrDeletingWithoutAnOrderId() {
        BarterFriendActivity friend = (BarterFriendActivity) start(new Intent(app(), BarterFriendActivity.class));
        click(text(friend, "帮砍一刀"));
        assertEquals("参数缺失!", toast());
        BargainDetaikesActivity order = (BargainDetaikesActivity) start(new Intent(app(), BargainDetaikesActivity.class));
        click(text(order, "删除订单"));
        assertEquals("参数缺失！", toast());
    }

    /** The bargain goods 301 from the bargain tab. */
    private static BarteringGoodsActivity goods(MainActivity main) {
        // The row is found on the tab's first shown category; next() is asked of main because the
        // fragment starts the screen through its host activity.
        Fragment discover = tab(main, 2);
        click(row(text(discover.getView(), "武夷岩茶 礼罐")));
        return next(main, BarteringGoodsActivity.class);
    }

    /** Starts a bargain on goods 301, paid from the balance, up to the payment result screen. */
    private static PaymentSuccessActivity startBargain(MainActivity main) {
        BarteringGoodsActivity goods = goods(main);
        // Starting a bargain goes through the normal checkout, which shows 99.00, the same as the
        // goods' lowest price.
        click(text(goods, "发起砍价"));
        ConfirmOrderActivity confirm = next(goods, ConfirmOrderActivity.class);
        text(confirm, "您正在发起砍价");
        text(confirm, "¥ 99.00");
        // Selects balance payment; the demo balance of 1000.00 covers 99.00, so the result screen
        // opens.
        click(confirm.findViewById(R.id.iv_is_selectdded_kkk));
        clickAfterPause(text(confirm, "立即支付"));
        return next(confirm, PaymentSuccessActivity.class);
    }

    /** My bargains from the account tab (whose load also stores the member id). */
    private static MyBargaintActivity myBargains(MainActivity main) {
        click(LotteryTest.account(main).getView().findViewById(R.id.rl_my_bargaint));
        return next(main, MyBargaintActivity.class);
    }

    /** The list row (RecyclerView child) holding this view. */
    static View row(View v) {
        // The view must sit inside a RecyclerView; otherwise the climb leaves the view tree and
        // throws.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
