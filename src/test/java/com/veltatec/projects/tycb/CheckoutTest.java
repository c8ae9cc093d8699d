/*
 * Drives checkout from the home tab as the demo user against the stub server. buy() and giftBag()
 * reach ConfirmOrderActivity, the pay method is chosen by tapping its row, and the outcome is read
 * from toasts, the next started screen or the order detail. post() changes server data with the
 * stored token before a screen loads it. waitForToast() covers Alipay's own thread, which idle()
 * does not track, and fromWeChat() builds the reply Intent for the WeChat pay entry screen. A
 * checkout that its own checks or the server refuse starts no screen, which the tests check with a
 * null next started activity.
 */
package com.veltatec.projects.tycb;

import static com.veltatec.projects.tycb.MallTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.veltatec.projects.tycb.activity.AddressDetailActivity;
import com.veltatec.projects.tycb.activity.ConfirmOrderActivity;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.activity.NewGiftBagActivity;
import com.veltatec.projects.tycb.activity.OrderDetailActivity;
import com.veltatec.projects.tycb.activity.PaymentSuccessActivity;
import com.veltatec.projects.tycb.activity.ShopDetailsActivity;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.wxapi.WXPayEntryActivity;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** The gift bag, paying with the balance, Alipay or WeChat, the address picked at checkout, the payment result; the checkout's checks. */
public class CheckoutTest extends AppTest {

    /**
     * Pays the gift bag from the balance and returns home; the second purchase is then refused by
     * the server.
     */
    @Test
    public void giftBagIsPaidWithTheBalanceOnlyOnce() {
        MainActivity main = home();
        ConfirmOrderActivity order = giftBag(main);
        text(order, "新人礼包：龙井品鉴装");
        text(order, "余额：¥ 1000.00");
        click(order.findViewById(R.id.iv_is_selectdded_kkk));
        // After the balance is selected, the screen shows ¥ 0.00.
        text(order, "¥ 0.00");
        clickAfterPause(order.findViewById(R.id.to_pay_price));
        assertEquals("支付成功", toast());
        PaymentSuccessActivity done = next(order, PaymentSuccessActivity.class);
        click(text(done, "返回首页"));
        // Back home, the test expects MainActivity's static liveData to hold "150"; being static,
        // it is read without a reference to the finished screen.
        assertEquals("150", MainActivity.liveData.getValue());
        assertEquals(true, done.isFinishing());

        // A second gift bag, now by Alipay: the server refuses the order and the screen says so.
        order = giftBag(main);
        clickAfterPause(order.findViewById(R.id.to_pay_price));
        assertEquals("新人礼包仅限购买一次", toast());
        // No screen is started: the refusal only shows a toast and the checkout stays open.
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /**
     * Alipay is the pay type the checkout starts with, so paying without choosing goes to Alipay
     * and fails under the test runner; the order is then listed as waiting for payment at 128.00.
     */
    @Test
    public void alipayAnswersUnpaidAndTheOrderWaitsForPayment() {
        MainActivity main = home();
        ConfirmOrderActivity order = buy(main, "碧螺春 200g");
        clickAfterPause(order.findViewById(R.id.to_pay_price));
        waitForToast("支付失败");
        assertNull(shadowOf(order).getNextStartedActivity());
        // Closed by hand, because a failed payment leaves the checkout open.
        order.finish();
        View page = OrderTest.page(OrderTest.orders(main, R.id.dai_fukuan));
        text(page, "待支付");
        text(page, "¥ 128.00");
    }

    /**
     * Adds a second address on the server, picks it at checkout, and checks that the paid order
     * carries it.
     */
    @Test
    public void pickedAddressGoesOnThePaidOrder() {
        MainActivity main = home();
        post("app/memberaddress/add", "name", "李四", "mobile", "13911112222", "full_address", "广东省-广州市-天河区", "address", "天河路2号");
        ConfirmOrderActivity order = buy(main, "正山小种 250g");
        text(order, "王小明");
        click(order.findViewById(R.id.rl_addd_adssssssdress));
        AddressDetailActivity pick = next(order, AddressDetailActivity.class);
        click(row(text(pick, "李四")));
        assertEquals(true, pick.isFinishing());
        // Robolectric does not deliver a finished screen's result on its own, so the recorded
        // request intent and the picker's result code and intent are handed back through
        // receiveResult.
        Intent started = shadowOf(order).getNextStartedActivityForResult().intent;
        shadowOf(order).receiveResult(started, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The checkout's address line joins region and detail with a space, unlike the list row,
        // which has no separator.
        text(order, "广东省-广州市-天河区 天河路2号");
        click(order.findViewById(R.id.iv_is_selectdded_kkk));
        clickAfterPause(order.findViewById(R.id.to_pay_price));
        PaymentSuccessActivity done = next(order, PaymentSuccessActivity.class);
        click(text(done, "查看订单"));
        OrderDetailActivity detail = next(done, OrderDetailActivity.class);
        // The order detail shows the picked name and balance payment, so the address and pay type
        // chosen on screen reached the server's order.
        text(detail, "李四");
        text(detail, "余额支付");
        text(detail, "¥ 88.00");
    }

    /**
     * Chooses WeChat pay, then delivers a cancelled PayResp to the pay entry screen; the entry
     * closes itself, the toast carries error code -2, and no result screen starts.
     */
    @Test
    public void weChatOrderAnsweredUnpaidStaysOnCheckout() {
        MainActivity main = home();
        ConfirmOrderActivity order = buy(main, "正山小种 250g");
        click(order.findViewById(R.id.rl_wei_pay));
        clickAfterPause(order.findViewById(R.id.to_pay_price));
        // The latest dialog is no longer showing by the time the WeChat answer is delivered.
        assertEquals(false, dialog().isShowing());
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Activity entry = start(fromWeChat(resp));
        assertEquals(true, entry.isFinishing());
        assertEquals("微信支付取消:-2,null", toast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void checkoutWithoutAnAddressIsRefused() {
        MainActivity main = home();
        // Deletes the seeded address, id 1, so the checkout opens with none and shows the prompt
        // in its address area.
        post("app/memberaddress/delete", "id", "1");
        ConfirmOrderActivity order = buy(main, "明前龙井 250g");
        text(order.findViewById(R.id.rl_addd_adssssssdress), "请选择收货地址");
        clickAfterPause(order.findViewById(R.id.to_pay_price));
        assertEquals("请选择收货地址", toast());
    }

    @Test
    public void checkoutWithoutAPayTypeIsRefused() throws Exception {
        MainActivity main = home();
        ConfirmOrderActivity order = buy(main, "明前龙井 250g");
        // No view of the screen empties the pay type (it starts as Alipay); set it as the check expects.
        java.lang.reflect.Field payType = ConfirmOrderActivity.class.getDeclaredField("pay_type");
        payType.setAccessible(true);
        payType.set(order, "");
        clickAfterPause(order.findViewById(R.id.to_pay_price));
        assertEquals("请选择支付方式！", toast());
    }

    /**
     * With the balance selected, the screen shows ¥ 588.00 and payment goes to Alipay, which
     * fails; a fresh checkout still shows 1000.00, so the balance was not charged.
     */
    @Test
    public void balanceShortOfThePriceLeavesTheRestToAlipay() {
        MainActivity main = home();
        // This item is reached through a home-page image rather than a recommended row, so buy()
        // is not used.
        click(tab(main, 0).getView().findViewById(R.id.iv_four_p_a));
        ShopDetailsActivity item = next(main, ShopDetailsActivity.class);
        click(item.findViewById(R.id.rl_canyu_p));
        ConfirmOrderActivity order = next(item, ConfirmOrderActivity.class);
        text(order, "大红袍 200g");
        click(order.findViewById(R.id.iv_is_selectdded_kkk));
        text(order, "¥ 588.00");
        clickAfterPause(order.findViewById(R.id.to_pay_price));
        waitForToast("支付失败");
        assertNull(shadowOf(order).getNextStartedActivity());
        text(buy(main, "明前龙井 250g"), "余额：¥ 1000.00");
    }

    /** From the home page's gift-bag tile to the gift bag's checkout. */
    private static ConfirmOrderActivity giftBag(MainActivity main) {
        // The gift-bag tile sits on tab 0; next() is asked of main because the tab fragment starts
        // the screen through its host activity.
        click(tab(main, 0).getView().findViewById(R.id.iv_one_sss));
        NewGiftBagActivity gift = next(main, NewGiftBagActivity.class);
        click(text(gift, "立即购买"));
        return next(gift, ConfirmOrderActivity.class);
    }

    /** From the home page's recommended item with this name, through its page, to its checkout. */
    static ConfirmOrderActivity buy(MainActivity main, String name) {
        // The name must match a text on tab 0 exactly, and the tap goes to the whole row that
        // holds it.
        click(row(text(tab(main, 0).getView(), name)));
        ShopDetailsActivity item = next(main, ShopDetailsActivity.class);
        click(item.findViewById(R.id.rl_canyu_p));
        return next(item, ConfirmOrderActivity.class);
    }

    /** Runs the app until it shows this toast (the Alipay SDK answers from its own thread). */
    static void waitForToast(String text) {
        // Waits ten seconds at most; each idle() round waits for its own quiet spell, and if no
        // toast matched, the final check reports the last toast shown.
        long deadline = System.currentTimeMillis() + 10000;
        while (!text.equals(toast()) && System.currentTimeMillis() < deadline) {
            idle();
        }
        assertEquals(text, toast());
    }

    /** The Intent WeChat sends back to the app's pay entry with this answer. */
    static Intent fromWeChat(PayResp resp) {
        Bundle bundle = new Bundle();
        // The response's fields go into the extras through its own toBundle, so the entry reads
        // errCode from them.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + "YOUR_WECHAT_APP_ID";
        // Takes the version from the open SDK's constants, while AppTest.wechatAnswers fills the
        // same extra from Android's Build.VERSION.SDK_INT.
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(app(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    /** Sends a request to the server as the signed-in app does (its token header), for set-up and checks. */
    static JsonObject post(String path, String... params) {
        try {
            // Params come in name, value pairs; each value is URL-encoded into the query string
            // and sent by POST with no body, and an odd count makes params[i + 1] throw.
            StringBuilder url = new StringBuilder(System.getProperty("tycb.base_url") + path + "?");
            for (int i = 0; i < params.length; i += 2) {
                url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setRequestMethod("POST");
            // The token is the one home() stored, so post() acts as the demo user only after
            // home() has run; before that it sends the default empty value.
            c.setRequestProperty("token", (String) SPUtils.get(app(), "access_token", ""));
            // The whole reply is parsed as one JSON object; an error status makes getInputStream
            // throw IOException, which becomes an AssertionError.
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
