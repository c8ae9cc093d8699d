/*
 * Exercises the order list and order detail screens. Each test signs in with home(), places orders
 * through the server's create endpoint with order(), then opens the order list from a shortcut on
 * tab 3 of the home screen. The list is a ViewPager of fragment pages. page() returns the current
 * page's view so text() and click() search only what that tab shows. StubServer.advance moves the
 * server's clock before the list opens, so later tests find their orders with receipt or logistics
 * actions. Each setCurrentItem is followed by idle() so the new page has loaded before its texts
 * are checked.
 */
package com.veltatec.projects.tycb;

import static com.veltatec.projects.tycb.CheckoutTest.post;
import static com.veltatec.projects.tycb.MallTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.veltatec.projects.tycb.activity.LogisticsIftActivity;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.activity.MyOrderActivity;
import com.veltatec.projects.tycb.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** My mall orders by status, their row buttons, and an order's detail with its logistics. */
public class OrderTest extends AppTest {

    @Test
    public void ordersAreListedByStatus() {
        MainActivity main = home();
        // Product 102 is paid from the balance and 104 is left to Alipay, so the two orders start
        // in different statuses.
        order("102", true);
        order("104", false);
        MyOrderActivity orders = orders(main, R.id.dai_fukuan);
        text(page(orders), "待支付");
        text(page(orders), "¥ 88.00");
        // Builds a fresh list from the same intent, then destroys and rebuilds it with recreate().
        // The restored pages must load their orders again and still show the price.
        MyOrderActivity recreated = Robolectric.buildActivity(MyOrderActivity.class, orders.getIntent()).setup().recreate().get();
        idle();
        text(page(recreated), "¥ 88.00");
        ViewPager pager = orders.findViewById(R.id.page);
        // Moves to the third tab. idle() lets that page's fragment load before page() reads it.
        pager.setCurrentItem(2);
        idle();
        text(page(orders), "待发货");
        text(page(orders), "¥ 128.00");
        // The fifth tab is expected to hold no order, so it shows the empty-list text.
        pager.setCurrentItem(4);
        idle();
        text(page(orders), "暂无数据");
    }

    @Test
    public void ordersAreClosedExtendedAndConfirmed() {
        MainActivity main = home();
        order("102", true);
        order("104", false);
        // Moves StubServer's clock forward by 3600 before the list opens, so the balance-paid
        // order is expected with its receipt buttons.
        StubServer.advance(3600);
        MyOrderActivity orders = orders(main, R.id.dai_shouhuio);
        View extend = text(page(orders), "延长收货");
        // performClick followed by stepUntilToast runs only the main-thread tasks needed for the
        // success toast. The same row view can then be tapped again, and that second tap must be
        // refused because the time was already extended.
        extend.performClick();
        stepUntilToast("已延长收货时间");
        click(extend);
        assertEquals("已延长过收货时间", toast());
        // Confirming receipt takes the last order off this page, which leaves the empty text.
        click(text(page(orders), "确认收货"));
        assertEquals("确认收货成功", toast());
        text(page(orders), "暂无数据");
        ViewPager pager = orders.findViewById(R.id.page);
        // The second tab holds the unpaid order. Closing it empties that page as well.
        pager.setCurrentItem(1);
        idle();
        click(text(page(orders), "关闭订单"));
        assertEquals("订单已关闭", toast());
        text(page(orders), "暂无数据");
        // The list is reopened, and its first tab is expected to show both orders again: one
        // closed and one completed.
        orders.finish();
        orders = orders(main, R.id.dai_fukuan);
        ((ViewPager) orders.findViewById(R.id.page)).setCurrentItem(0);
        idle();
        text(page(orders), "已关闭");
        text(page(orders), "已完成");
    }

    @Test
    public void orderDetailShowsItsDeliveryAndLogistics() {
        MainActivity main = home();
        order("101", true);
        // A clock step of 2 * 3600 is expected to bring the order as far as a logistics record.
        StubServer.advance(2 * 3600);
        MyOrderActivity orders = orders(main, R.id.dai_shouhuio);
        // row() climbs from the price text to the order's row, and tapping that row opens the
        // detail screen.
        click(row(text(page(orders), "¥ 168.00")));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // The detail must show the address, the product, the balance payment and the delivery
        // method of the order placed above.
        text(detail, "王小明");
        text(detail, "浙江省-杭州市-西湖区龙井路1号");
        text(detail, "明前龙井 250g");
        text(detail, "余额支付");
        text(detail, "物流配送");
        click(text(detail, "查看物流"));
        LogisticsIftActivity logistics = next(detail, LogisticsIftActivity.class);
        text(logistics, "顺丰速运");
        text(logistics, "已揽收");
    }

    /** An order of this item to the default address, paid with the balance or left to Alipay (unpaid). */
    private static void order(String sku, boolean balance) {
        // Every order goes to member address 1. Only the unpaid branch sends pay_type, with
        // is_balance 0.
        if (balance) {
            post("app/ordercreate/create", "sku_id", sku, "is_balance", "1", "member_address", "1");
        } else {
            post("app/ordercreate/create", "sku_id", sku, "is_balance", "0", "member_address", "1", "pay_type", "alipay");
        }
    }

    /** Runs the main thread task by task until this toast shows; what was queued after it still waits. */
    private static void stepUntilToast(String text) {
        // Tasks run one at a time, with a wall-clock limit of 10 seconds. If the toast never
        // appears, the assert fails and shows the last toast instead.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        while (!text.equals(toast()) && System.currentTimeMillis() < deadline) {
            main.runOneTask();
        }
        assertEquals(text, toast());
    }

    /** Taps one of the "me" tab's order shortcuts. */
    static MyOrderActivity orders(MainActivity main, int shortcut) {
        // tab(main, 3) is the "me" tab. The shortcut id selects which status page the list opens
        // on.
        click(tab(main, 3).getView().findViewById(shortcut));
        return next(main, MyOrderActivity.class);
    }

    /** The tab page shown now. */
    static View page(MyOrderActivity orders) {
        ViewPager pager = orders.findViewById(R.id.page);
        // instantiateItem fetches the fragment for the pager's current position from its adapter.
        // getView() is that fragment's view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }
}
