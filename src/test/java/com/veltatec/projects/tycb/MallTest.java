/*
 * Tests the shopping side: the home tab's lists and banner, category and search result lists with
 * paging and sorting, search history and input checks, and an item's page. The helpers are
 * package-visible statics that find a list row, type and submit search text, drag a list to load
 * its next page and find a view of a given type.
 */
package com.veltatec.projects.tycb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.projects.tycb.activity.ConfirmOrderActivity;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.activity.SearchResultActivity;
import com.veltatec.projects.tycb.activity.SearchShopActivity;
import com.veltatec.projects.tycb.activity.ShopClassifyActivity;
import com.veltatec.projects.tycb.activity.ShopDetailsActivity;
import com.veltatec.projects.tycb.activity.WebViewActivity;

import org.junit.Test;

/** The mall: the home page, its banner, categories, search and an item's page. */
public class MallTest extends AppTest {

    @Test
    public void homeShowsItsListsAndPromoTilesOpenItems() {
        MainActivity main = home();
        View page = tab(main, 0).getView();
        text(page, "茶链溯源");
        text(page, "绿茶");
        text(page, "安吉白茶 礼盒");
        text(page, "武夷岩茶 礼罐");
        text(page, "明前龙井 250g");
        text(page, "销量120");
        // The banner's first child is its ViewPager, which must hold the two seeded banners.
        assertEquals(2, ((ViewPager) ((ViewGroup) page.findViewById(R.id.xbanner)).getChildAt(0)).getAdapter().getCount());
        // A promo tile opens the item page directly.
        click(page.findViewById(R.id.iv_three_ddjf));
        ShopDetailsActivity item = next(main, ShopDetailsActivity.class);
        text(item, "金骏眉 150g");
    }

    @Test
    public void bannerOpensItsWebPage() {
        MainActivity main = home();
        ViewPager pager = (ViewPager) ((ViewGroup) tab(main, 0).getView().findViewById(R.id.xbanner)).getChildAt(0);
        click(pager.getChildAt(0));
        WebViewActivity web = next(main, WebViewActivity.class);
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        // The URL checked is the one the WebView last loaded; the view is found by type under the
        // decor view.
        assertEquals("https://h5.shop.example/h5/#/activity?id=1", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void categoryListSortsAndLoadsMorePages() {
        MainActivity main = home();
        click(row(text(tab(main, 0).getView(), "茶具")));
        ShopClassifyActivity list = next(main, ShopClassifyActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycd_lerview);
        // The first page holds 10 items; pulling up appends the remaining 3 for 13.
        assertEquals(10, rv.getAdapter().getItemCount());
        pullUp(list.findViewById(R.id.refres_hLayout), rv);
        assertEquals(13, rv.getAdapter().getItemCount());
        click(list.findViewById(R.id.rl_price_ck));
        // Two taps on the price header change the sort; the list restarts at one page of 10, with
        // the copper teapot among them.
        click(list.findViewById(R.id.rl_price_ck));
        text(list, "铜制茶壶");
        assertEquals(10, rv.getAdapter().getItemCount());
        click(row(text(list, "铜制茶壶")));
        text(next(list, ShopDetailsActivity.class), "459.00");
    }

    @Test
    public void searchShowsPagesAndKeepsHistory() {
        MainActivity main = home();
        click(tab(main, 0).getView().findViewById(R.id.rl_serceaS_jdjhdfhf));
        SearchShopActivity search = next(main, SearchShopActivity.class);
        enter(search.findViewById(R.id.et_serch_shap), "茶");
        SearchResultActivity result = next(search, SearchResultActivity.class);
        RecyclerView rv = result.findViewById(R.id.recycd_lerview);
        assertEquals(10, rv.getAdapter().getItemCount());
        pullUp(result.findViewById(R.id.refres_hLayout), rv);
        // The search for the one-character term returns 11 over two pages: 10, then 1.
        assertEquals(11, rv.getAdapter().getItemCount());
        enter(result.findViewById(R.id.et_serch_shap_result), "龙井");
        // A new term entered on the result screen replaces the list with its 2 matches.
        assertEquals(2, rv.getAdapter().getItemCount());
        result.finish();
        // Finishing the results and restarting the search screen stands for returning to it, so it
        // can show the history kept so far.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(search);
        click(search.findViewById(R.id.rl_close_sa));
        // Tapping a history entry runs that search again.
        click(text(search, "茶"));
        text(next(search, SearchResultActivity.class), "竹制茶盘");
        text(search, "龙井");
        click(search.findViewById(R.id.clean_histry_datra));
        // Clearing history removes every entry from the history layout.
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.history_fl)).getChildCount());
    }

    @Test
    public void keyboardSearchKeySearchesOnce() {
        MainActivity main = home();
        click(tab(main, 0).getView().findViewById(R.id.rl_serceaS_jdjhdfhf));
        SearchShopActivity search = next(main, SearchShopActivity.class);
        EditText field = search.findViewById(R.id.et_serch_shap);
        field.setText("龙井");
        // The keyboard's search action starts the result screen by itself.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        SearchResultActivity result = next(search, SearchResultActivity.class);
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.recycd_lerview)).getAdapter().getItemCount());
        enter(field, "茶");
        // The next started screen must be a result screen; the null check then shows the Enter
        // press queued no second one.
        next(search, SearchResultActivity.class);
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void searchRefusesEmptyTextAndEmoji() {
        MainActivity main = home();
        click(tab(main, 0).getView().findViewById(R.id.rl_serceaS_jdjhdfhf));
        SearchShopActivity search = next(main, SearchShopActivity.class);
        enter(search.findViewById(R.id.et_serch_shap), "");
        assertEquals("搜索为空!", toast());
        // The term carries an emoji as a surrogate pair, which the search must reject.
        enter(search.findViewById(R.id.et_serch_shap), "龙井\uD83D\uDE00");
        assertEquals("内容含有非法字符串!", toast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void itemPageShowsTheItemButCannotShareWithoutWeChat() {
        MainActivity main = home();
        click(row(text(tab(main, 0).getView(), "正山小种 250g")));
        ShopDetailsActivity item = next(main, ShopDetailsActivity.class);
        text(item, "88.00");
        text(item, "108.00");
        text(item, "销量210");
        text(item, "快递：不包邮·正品保障");
        assertEquals(1, ((RecyclerView) item.findViewById(R.id.rv_detaidles_p)).getAdapter().getItemCount());
        click(item.findViewById(R.id.rl_share_shops));
        assertEquals("手机上微信版本不支持分享到朋友圈", toast());
        click(item.findViewById(R.id.rl_canyu_p));
        text(next(item, ConfirmOrderActivity.class), "正山小种 250g");
        // Joining from the item page opens order confirmation and finishes the item page.
        assertEquals(true, item.isFinishing());
    }

    /** The list row (the nearest view that takes clicks) holding this view. */
    static View row(View view) {
        // Stops at a view with a listener attached, not merely one marked clickable as
        // GroupBuyTest's tap does; with none, the walk leaves the tree and fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types the text into the field and presses the keyboard's Enter key. */
    static void enter(EditText field, String text) {
        field.setText(text);
        // Both key-down and key-up of Enter are sent, so a field acting on either one reacts.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Scrolls the list to its end and drags the screen upwards there, as to load the next page. */
    static void pullUp(SmartRefreshLayout layout, RecyclerView list) {
        // Scrolling to the last item first puts the list at its end before the drag.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // The drag starts at the layout's center.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves up 100 dp in 50 ms and lifts 50 ms later; at density 2 that is 200 px.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 100 * density(), 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 100 * density(), 0));
        idle();
    }

    private static float density() {
        // Pixels per dp of the test display.
        return app().getResources().getDisplayMetrics().density;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first, a parent before its children, returning the first match or null
        // when nothing under view has the type.
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
