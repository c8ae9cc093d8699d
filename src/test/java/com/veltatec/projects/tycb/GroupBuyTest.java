/*
 * Drives the group-buy screens end to end in Robolectric while the server named by the
 * tycb.base_url property holds the seeded goods, accounts and orders. Tests reach that server two
 * ways: through the app's own screens, and directly through api(), which lets other seeded
 * accounts join, win, transfer or receive orders to build the state a screen needs. The setup
 * helpers build on each other: fillGroup fills user 2's open group, offeredWin has its winner
 * offer the won order, and wonOrder hands that order to the demo account. The orders field caches
 * the order-list screen between calls to ordersTab within one test, since JUnit makes a new
 * instance per test.
 */
package com.veltatec.projects.tycb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltatec.projects.tycb.activity.ConfirmOrderActivity;
import com.veltatec.projects.tycb.activity.GiveGiftsActivity;
import com.veltatec.projects.tycb.activity.LogisticsIftActivity;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.activity.OrderDetailsPActivity;
import com.veltatec.projects.tycb.activity.PaymentSuccessActivity;
import com.veltatec.projects.tycb.activity.ProductDetailsActivity;
import com.veltatec.projects.tycb.activity.ProductListActivity;
import com.veltatec.projects.tycb.activity.PushMessageActivity;
import com.veltatec.projects.tycb.activity.SpellPurchaseOrderActivity;
import com.veltatec.projects.tycb.service.Constans;
import com.veltatec.projects.tycb.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

/** Group buys from the home screen, against the replacement server. */
public class GroupBuyTest extends AppTest {

    @Test
    public void browseClassesAndGoods() {
        MainActivity main = home();
        View tab = tab(main, 1).getView();
        // Tapping the category label must turn the pager to its second page (index 1), and the
        // item is then looked up on that page only.
        tap(text(tab, "茶具拼购"));
        ViewPager pager = tab.findViewById(R.id.viewpsssager);
        assertEquals(1, pager.getCurrentItem());
        tap(text(page(pager), "玻璃公道杯"));
        // The detail screen opened from the category page must show that item's price in its price
        // field.
        assertEquals("29.00", shown(next(main, ProductDetailsActivity.class), R.id.tv_money_num_a));
    }

    @Test
    public void viewItemAndShare() {
        ProductDetailsActivity details = details("安吉白茶 礼盒");
        text(details, "补贴金 ¥ 5.00");
        text(details, "品茗杯一对");
        text(details, "1人正在拼购，可直接参与");
        text(details, "茶友小李");
        text(details, "2人");
        tap(text(details, "分享"));
        // Sharing ends in this toast rather than a share screen, and the other WeChat shares below
        // expect the same toast.
        assertEquals("手机上微信版本不支持分享到朋友圈", toast());
        tap(text(details, "查看全部"));
        text(next(details, ProductListActivity.class), "茶友小李");
    }

    @Test
    public void startGroupOfChosenSizeAndPayFromBalance() {
        ProductDetailsActivity details = details("安吉白茶 礼盒");
        tap(text(details, "参与拼团"));
        // The size dialog is its own window, so its labels are looked up from its decor view; the
        // size chosen here is what the order later shows as 5人.
        tap(text(dialog().getWindow().getDecorView(), "5"));
        tap(text(dialog().getWindow().getDecorView(), "立即拼购"));
        OrderDetailsPActivity order = payFromBalance(next(details, ConfirmOrderActivity.class));
        text(order, "拼购中");
        text(order, "5人");
        tap(text(order, "邀请好友拼购"));
        assertEquals("手机上微信版本不支持分享到朋友圈", toast());
    }

    @Test
    public void joinOpenGroupAndPayFromBalance() {
        ProductDetailsActivity details = details("安吉白茶 礼盒");
        tap(text(details, "去参与"));
        View dialog = dialog().getWindow().getDecorView();
        // The dialog reports the open group's count before the demo joins; after the join the
        // order shows one more, 3人.
        assertEquals("2", shown(dialog, R.id.tv_launchUserNum));
        tap(dialog.findViewById(R.id.tv_canyu_p_dd));
        OrderDetailsPActivity order = payFromBalance(next(details, ConfirmOrderActivity.class));
        text(order, "拼购中");
        text(order, "3人");
        // A fresh visit to the goods page must show the count the server now reports for that
        // group.
        text(details("安吉白茶 礼盒"), "1人");
    }

    @Test
    public void readMessagesAndAcceptTransferredOrder() {
        // Setup runs before home() so the winner's transfer offer already exists on the server
        // when the message screen loads.
        offeredWin();
        MainActivity main = home();
        tap(text(tab(main, 1).getView(), "拼购信息"));
        PushMessageActivity messages = next(main, PushMessageActivity.class);
        text(messages, "安吉白茶 礼盒");
        tap(text(messages, "我要接收"));
        assertEquals("接收成功", toast());
        // Accepting the only offer leaves the message list empty.
        text(messages, "暂无消息");
        // The accepted order then appears under the demo's won tab.
        text(ordersTab(main, "已拼中"), "已拼中");
    }

    @Test
    public void listMyOrdersByStatus() {
        wonOrder();
        MainActivity main = home();
        // Launches a second, still open group for goods 202 directly on the server, so the lists
        // hold one open and one won order.
        api(demo(), "POST", "tytea/pgOrder/launchPg?goodsId=202&goodPeople=3&isDeduction=1&addressId=1");
        View all = ordersTab(main, "全部");
        text(all, "滇红 金芽");
        text(all, "安吉白茶 礼盒");
        // A newly built order-list screen, recreated once, must still show the open order on its
        // current page once replies arrive.
        SpellPurchaseOrderActivity recreated = Robolectric.buildActivity(SpellPurchaseOrderActivity.class).setup().recreate().get();
        idle();
        text(page(recreated.findViewById(R.id.page)), "滇红 金芽");
        View open = ordersTab(main, "拼购中");
        text(open, "滇红 金芽");
        // Only the 202 group is still open; the won white-tea order must not be counted in this
        // tab.
        assertEquals(1, ((RecyclerView) open.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        View done = ordersTab(main, "已完成");
        // Neither order is finished, so the done tab falls back to its empty-state image.
        assertEquals(View.VISIBLE, done.findViewById(R.id.iv_nodata_pic).getVisibility());
    }

    @Test
    public void orderDetailShowsMembersAndWinner() {
        fillGroup();
        int winner = winner();
        // Picks a member other than the winner: with three members, winner 2 gives loser 0 and
        // winner 0 gives loser 1.
        int loser = (winner + 1) % 3;
        // The loser's own view of the order is opened, signed in as that member.
        OrderDetailsPActivity order = myOrder(homeAs(MEMBERS[loser]), "未拼中");
        text(order, "很遗憾，您未能拼中商品");
        text(order, "3人");
        // Badge i is expected to belong to MEMBERS[i], so the detail must list the leader first,
        // then users 3 and 4 in the order fillGroup joins them.
        int[] badges = {R.id.iv_is_z_1, R.id.iv_is_z_2, R.id.iv_is_z_3};
        for (int i = 0; i < badges.length; i++) {
            // For winner 1 the expected visibilities are GONE, VISIBLE, GONE.
            assertEquals(i == winner ? View.VISIBLE : View.GONE, order.findViewById(badges[i]).getVisibility());
        }
    }

    @Test
    public void deleteTimedOutOrder() {
        MainActivity main = home();
        api(demo(), "POST", "tytea/pgOrder/launchPg?goodsId=201&goodPeople=3&isDeduction=1&addressId=1");
        // Two days (172800 s) pass on the server with the group still holding only the demo; the
        // order then lists under the not-won tab as cancelled.
        StubServer.advance(2 * 86400);
        OrderDetailsPActivity order = myOrder(main, "未拼中");
        text(order, "已取消");
        tap(text(order, "删除订单"));
        // The delete confirmation is a separate dialog window.
        tap(text(dialog().getWindow().getDecorView(), "删除"));
        assertEquals("删除成功", toast());
        assertTrue(order.isFinishing());
        // ordersTab reuses the cached list screen unless it is null or finishing; clearing it
        // forces a fresh list screen that loads after the deletion.
        orders = null;
        // With its only order deleted, the all tab shows its empty-state image.
        assertEquals(View.VISIBLE, ordersTab(main, "全部").findViewById(R.id.iv_nodata_pic).getVisibility());
    }

    @Test
    public void transferWonOrder() {
        wonOrder();
        OrderDetailsPActivity order = myOrder(home(), "已拼中");
        tap(text(order, "资格转让"));
        assertEquals("转让已发布", toast());
        assertTrue(order.isFinishing());
        // User 2 is a group member other than the demo, so the offer is checked in that account's
        // message list on the server.
        JsonArray offers = api(login("13800000002"), "GET", "tytea/pgOrder/getMessageList").getAsJsonArray("data");
        assertTrue(offers.toString().contains("茶友小王转让拼中资格"));
    }

    @Test
    public void giveWonGoodsWithReceiveCode() {
        wonOrder();
        OrderDetailsPActivity order = myOrder(home(), "已拼中");
        tap(text(order, "赠送好友"));
        GiveGiftsActivity give = next(order, GiveGiftsActivity.class);
        // The receive code is read off the screen and must be six upper-case letters or digits.
        String code = shown(give, R.id.tv_need_text_content);
        assertTrue(code, code.matches("[A-Z0-9]{6}"));
        tap(text(give, "复制"));
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying must place exactly that code as the first item of the primary clip.
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(text(give, "分享给微信好友"));
        assertEquals("手机上微信版本不支持分享到朋友圈", toast());
    }

    @Test
    public void callCustomerService() {
        wonOrder();
        OrderDetailsPActivity order = myOrder(home(), "已拼中");
        tap(text(order, "联系客服"));
        text(dialog().getWindow().getDecorView(), "如对此订单有疑问请联系客服!");
        tap(text(dialog().getWindow().getDecorView(), "拨打"));
        // Without the CALL_PHONE grant, tapping call only asks for the permission; no call intent
        // is expected yet.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(order).getLastRequestedPermission().requestedPermissions[0]);
        // After the grant, repeating the two taps must start the call itself.
        shadowOf(order.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(text(order, "联系客服"));
        tap(text(dialog().getWindow().getDecorView(), "拨打"));
        Intent call = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed number comes from Constans.SERVICEPHONE.
        assertEquals("tel:" + Constans.SERVICEPHONE, call.getDataString());
    }

    @Test
    public void trackParcelOfShippedOrder() {
        wonOrder();
        MainActivity main = home();
        // One day and one minute (86460 s) move the won order past the point it is due to ship.
        StubServer.advance(86400 + 60);
        // The server ships won orders due at its next request; the trace moves on from there.
        api(demo(), "GET", "tytea/pgOrder/getOrderList");
        // Seven hours (25200 s) later the parcel's trace has reached the in-transit step checked
        // below.
        StubServer.advance(7 * 3600);
        View done = ordersTab(main, "已完成");
        tap(text(done, "查看物流"));
        // The tab page lives inside the list screen, so the logistics screen is started from
        // orders rather than main.
        LogisticsIftActivity parcel = next(orders, LogisticsIftActivity.class);
        assertEquals("顺丰速运", shown(parcel, R.id.tv_wuliu_way));
        // Only the SF prefix of the tracking number is fixed; the rest is not checked.
        assertTrue(shown(parcel, R.id.tv_wuliu_numb).startsWith("SF"));
        text(parcel, "运输中");
    }

    @Test
    public void goodsWithoutGroupSizes() {
        tap(text(details("玻璃公道杯"), "参与拼团"));
        assertEquals("暂无拼团规格!", toast());
    }

    @Test
    public void joinWithoutGoodsId() {
        home();
        // The orderId comes from the seeded open group and is real, so the refusal can only come
        // from the empty goods_id.
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) start(new Intent(app(), ConfirmOrderActivity.class)
                .putExtra("goods_id", "").putExtra("orderId", leaderOrder()));
        clickAfterPause(confirm.findViewById(R.id.to_pay_price));
        assertEquals("商品参数缺失，请返回重试！", toast());
    }

    @Test
    public void orderScreensWithoutOrderId() {
        home();
        // Without an orderId extra the detail screen reports the missing parameter.
        start(new Intent(app(), OrderDetailsPActivity.class));
        assertEquals("参数缺失: orderId", toast());
        // The gift screen started without extras still opens, and sharing from it is refused.
        GiveGiftsActivity give = (GiveGiftsActivity) start(new Intent(app(), GiveGiftsActivity.class));
        tap(text(give, "分享给微信好友"));
        assertEquals("商品参数缺失！", toast());
    }

    /**
     * Order-list screen opened by ordersTab and reused across its calls within one test.
     */
    private SpellPurchaseOrderActivity orders;

    /** 我的 → 我的拼购 → the tab with this title; the shown page. */
    private View ordersTab(MainActivity main, String title) {
        // Reopens the list from the account tab (index 3) through its my-group-buys row when none
        // is cached or the cached one is closing.
        if (orders == null || orders.isFinishing()) {
            tap(tab(main, 3).getView().findViewById(R.id.rl_my_pg));
            orders = next(main, SpellPurchaseOrderActivity.class);
        }
        // Taps the tab title, then returns the page the pager now shows.
        tap(text(orders, title));
        return page(orders.findViewById(R.id.page));
    }

    /** The demo's only order in the tab with this title, opened from its row. */
    private OrderDetailsPActivity myOrder(MainActivity main, String title) {
        tap(text(ordersTab(main, title), "安吉白茶 礼盒"));
        // The detail screen is started from the list screen, so it is looked for there and not on
        // main.
        return next(orders, OrderDetailsPActivity.class);
    }

    /**
     * Opens the goods page for the named item from the group-buy tab (index 1) of a fresh home
     * screen.
     */
    private static ProductDetailsActivity details(String name) {
        MainActivity main = home();
        tap(text(tab(main, 1).getView(), name));
        return next(main, ProductDetailsActivity.class);
    }

    /** Turns the balance on, pays, and opens the order from the success screen. */
    private static OrderDetailsPActivity payFromBalance(ConfirmOrderActivity confirm) {
        // The seeded balance covers the price, so turning it on must bring the amount due to zero.
        text(confirm, "余额：¥ 1000.00");
        click(confirm.findViewById(R.id.iv_is_selectdded_kkk));
        assertEquals("¥ 0.00", shown(confirm, R.id.tv_money_num));
        clickAfterPause(confirm.findViewById(R.id.to_pay_price));
        PaymentSuccessActivity paid = next(confirm, PaymentSuccessActivity.class);
        tap(text(paid, "查看订单"));
        return next(paid, OrderDetailsPActivity.class);
    }

    /** The page a pager shows. */
    private static View page(ViewPager pager) {
        // Asks the adapter for the item at the current position and takes its Fragment's view; the
        // cast holds only for an adapter whose items are Fragments.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Taps the view, or the row or button around it that takes the tap. */
    private static void tap(View view) {
        // Climbs parents until one is clickable, so a label inside a row or button can be targeted
        // by its text; if none is, the walk leaves the view tree and fails.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static String shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static String shown(View root, int id) {
        // An id missing under root ends in a NullPointerException, and one that is not a TextView
        // in a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String demo() {
        // The demo account's token as the app stored it.
        return (String) SPUtils.get(app(), "access_token", "");
    }

    private static String leaderOrder() {
        // Lists the open groups of goods 201 without a token and returns the first one's orderId;
        // an empty list makes get(0) throw.
        return api(null, "GET", "tytea/pgOrder/getLaunchUser?goodsId=201").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("orderId").getAsString();
    }

    /** The members of user 2's seeded open group of goods 201 once it is full. */
    private static final String[] MEMBERS = {"13800000002", "13800000003", "13800000004"};

    /** Users 3 and 4 join user 2's group through the server's paths; the full group is drawn. */
    private static void fillGroup() {
        String group = leaderOrder();
        api(login(MEMBERS[1]), "POST", "tytea/pgOrder/joinLaunchOrder?goodsId=201&isDeduction=1&addressId=3&joinOrderId=" + group);
        api(login(MEMBERS[2]), "POST", "tytea/pgOrder/joinLaunchOrder?goodsId=201&isDeduction=1&addressId=4&joinOrderId=" + group);
    }

    /** The index in MEMBERS of the one who won. */
    private static int winner() {
        // Asks each member in turn for their type=2 order list; the first with any entry counts as
        // the winner.
        for (int i = 0; i < MEMBERS.length; i++) {
            if (api(login(MEMBERS[i]), "GET", "tytea/pgOrder/getOrderList?type=2").getAsJsonArray("data").size() > 0) {
                return i;
            }
        }
        // No member holding such an order fails the test instead of returning an index.
        throw new AssertionError("no winner drawn");
    }

    /** Fills the group; its winner offers the won order for transfer. Returns the order's id. */
    private static String offeredWin() {
        fillGroup();
        String token = login(MEMBERS[winner()]);
        // Takes the first order in the winner's type=2 list as the won order.
        String id = api(token, "GET", "tytea/pgOrder/getOrderList?type=2").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        // The offer is made on the server as the winner, not through the app.
        api(token, "POST", "tytea/pgOrder/makeOverOrder?orderId=" + id);
        return id;
    }

    /** Signed in as this seeded account, from the launcher to the home screen. */
    private static MainActivity homeAs(String phone) {
        // Token and phone are stored before the launcher starts, so the app opens already signed
        // in as this account.
        SPUtils.put(app(), "access_token", login(phone));
        SPUtils.put(app(), "phone", phone);
        return next(toLogin(), MainActivity.class);
    }

    /** The demo account owns a won order (taken over from the winner of a full group). */
    private static void wonOrder() {
        String id = offeredWin();
        // The demo account accepts the offer by its order id and so becomes owner of the won
        // order.
        api(login(DEMO), "POST", "tytea/pgOrder/receiveOrder?orderId=" + id);
    }

    private static String login(String phone) {
        // Every seeded account shares the same password; the token is read from data.token of the
        // reply.
        return api(null, "POST", "app/login/login?username=" + phone + "&password=123456")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** A server path called as the account with this token; fails unless the server answers success. */
    private static JsonObject api(String token, String method, String path) {
        try {
            // The path is appended directly to the tycb.base_url property; a missing property
            // makes the URL begin with null and fail to open.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tycb.base_url") + path).openConnection();
            c.setRequestMethod(method);
            // Calls made with a null token, such as login, send no token header.
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            // Reads the whole reply as UTF-8 JSON; HttpURLConnection throws IOException here on
            // error status codes, which reaches the catch below.
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
            // A reply whose success is false fails with the reply text as message; one lacking the
            // success field fails with a NullPointerException instead.
            assertTrue(reply.toString(), reply.get("success").getAsBoolean());
            return reply;
        } catch (IOException e) {
            // Wrapping I/O failures in AssertionError spares callers from declaring IOException
            // and makes the test fail.
            throw new AssertionError(e);
        }
    }
}
