/*
 * Robolectric tests of the home screen's category strip and pager, each category's paged news
 * list, and the search screen. They run against the test server, or against addresses that refuse
 * connections or hold back a reply. layout() alternates settle() with 50 ms of looper time, so
 * requests, their callbacks and the layout passes these cause all finish before anything is
 * asserted. Rows, footer hints and started intents are read straight from the views, so the
 * expected counts depend on the pages the server serves.
 */
package com.vallenix.news;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ace.common.http.HttpUtil;
import com.example.ace.common.pulltorefresh.MyPullToRefreshView;
import com.google.gson.Gson;
import com.vallenix.news.home.HomeActivity;
import com.vallenix.news.register.RegisterActivity;
import com.vallenix.news.search.SearchActivity;
import com.vallenix.news.webview.NewsWebView;
import com.vallenix.news.webview.SearchResultWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home categories (job 3), the news list (job 4) and search (job 6). */
public class HomeTest extends AppTest {

    /** Runs the requests and the layouts they cause until nothing more happens. */
    private static void layout() {
        // Three rounds let work that one round's callbacks or layout start run in the next round.
        for (int i = 0; i < 3; i++) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int rows(ListView list) {
        // The footer counts as an adapter item, so it is subtracted to get the number of news
        // rows.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static String footerHint(ListView list) {
        // The footer is the last adapter item, and its hint is read as the first child of the
        // footer's second child, so this depends on the footer layout's view order.
        ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list);
        return ((TextView) ((ViewGroup) footer.getChildAt(1)).getChildAt(0)).getText().toString();
    }

    private HomeActivity home() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        layout();
        return activity;
    }

    private static ListView newsList(HomeActivity activity, int page) {
        // The pager's child at this index is taken as that page's view, and the list is the
        // refreshable view inside its success layout.
        View root = ((ViewPager) activity.findViewById(R.id.vp)).getChildAt(page);
        return ((MyPullToRefreshView) root.findViewById(R.id.layout_success)).getRefreshableView();
    }

    @Test
    public void homeShowsCategoriesAndSwitchesPages() throws Exception {
        HomeActivity activity = home();
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(4, strip.getAdapter().getItemCount());
        assertEquals(4, pager.getAdapter().getCount());
        TextView first = strip.getChildAt(0).findViewById(R.id.tv_name), second = strip.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals("推荐 科技", first.getText() + " " + second.getText());
        // The first category starts selected; clicking the second moves the pager to index 1 and
        // moves the selection with it.
        assertTrue(first.isSelected());

        second.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());

        // first run: the red-envelope dialog leads to registration
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The red-envelope dialog appears on the first home visit, and opening it dismisses it and
        // starts registration.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_open_red_envelope).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(RegisterActivity.class.getName(), started(activity));
        activity.findViewById(R.id.layout_search).performClick();
        assertEquals(SearchActivity.class.getName(), started(activity));

        // the dialog shows once only
        ShadowDialog.reset();
        // After ShadowDialog.reset(), a second home visit that leaves no dialog shows the
        // first-run state was recorded.
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeLeftBeforeItsCategoriesArriveShowsNoDialogOnIt() throws Exception {
        // The real category reply is fetched first, so the held request can later be answered with
        // it.
        String reply = new Gson().toJson(HttpUtil.request(server.baseUrl() + "/app/post/cataList", new HashMap<String, String>()));
        ServerSocket held = holdNextRequest();
        // The activity is destroyed while its category request is still held, so the reply arrives
        // after the activity is gone.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        answer(held, reply);
        assertNull(ShadowDialog.getLatestDialog());
        // the first-run dialog waits for the next visit
        pointAtServer();
        home();
        // pointAtServer restores base_url, and the next home visit still shows the dialog because
        // the destroyed activity never showed it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Points the app at a port where nothing listens, so every request fails. */
    private static void pointAtClosedPort() throws Exception {
        // Binding port 0 gets a free port, and closing it right away leaves an address where
        // connections are refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("base_url", "http://127.0.0.1:" + closed.getLocalPort()).commit();
    }

    @Test
    public void failedLoadsShowErrorAndRetry() throws Exception {
        pointAtClosedPort();
        HomeActivity home = home();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        layout();
        for (Activity activity : new Activity[]{home, search}) {
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_error).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.layout_success).getVisibility());
        }
        // a keyword searched before the words have loaded loads them again
        ((EditText) search.findViewById(R.id.et_search_word)).setText("天气");
        // Searching while the word list has failed starts no results screen, and the error layout
        // stays visible.
        search.findViewById(R.id.btn_search).performClick();
        layout();
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_error).getVisibility());

        pointAtServer();
        // Each screen's retry button reloads once base_url points at the server again, swapping
        // the error layout for the success one.
        home.findViewById(R.id.fail_btn).performClick();
        search.findViewById(R.id.fail_btn).performClick();
        layout();
        for (Activity activity : new Activity[]{home, search}) {
            assertEquals(View.GONE, activity.findViewById(R.id.layout_error).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_success).getVisibility());
        }
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void newsListShowsRowsAndOpensNews() throws Exception {
        HomeActivity activity = home();
        ListView list = newsList(activity, 0);
        assertEquals(5, rows(list));
        View row0 = list.getChildAt(0), row1 = list.getChildAt(1);
        assertEquals("新一代手机芯片发布，能耗降低三成 科技日报 2024-05-20 08:30",
                text(row0, R.id.tv_title) + " " + text(row0, R.id.tv_source) + " " + text(row0, R.id.tv_time));
        assertNotNull(row1.findViewById(R.id.iv3));
        ImageView image = row0.findViewById(R.id.iv);
        // The image arrives asynchronously, so the loop idles the looper and sleeps 10 ms, for up
        // to 300 tries, until the drawable appears.
        for (int i = 0; i < 300 && image.getDrawable() == null; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(image.getDrawable());

        row0.performClick();
        // peek leaves the intent in place, so started() can still consume it in the next
        // statement.
        assertEquals(server.baseUrl() + "/news/1001.html", shadowOf(activity).peekNextStartedActivity().getStringExtra("url"));
        assertEquals(NewsWebView.class.getName(), started(activity));
    }

    @Test
    public void pullUpPagesUntilAnEmptyPageAndPullDownRestarts() throws Exception {
        HomeActivity activity = home();
        ListView list = newsList(activity, 0);
        // Each pull-up asks for another page: 5 rows become 10, then 14, and the third pull adds
        // nothing, which is when the footer says there is no more data.
        for (int items : new int[]{10, 14, 14}) {
            pullUp(list);
            layout();
            assertEquals(items, rows(list));
        }
        assertEquals("没有更多数据了", footerHint(list));
        // Row 5, the first row of the second page, is an ad row carrying the ad symbol.
        assertNotNull(list.getAdapter().getView(5, null, list).findViewById(R.id.symbol_ad));

        // pull down: the first page again, and paging starts over
        MyPullToRefreshView pull = (MyPullToRefreshView) list.getParent();
        list.setSelection(0);
        layout();
        // A drag from y 10 down to y 400 with the list at its top triggers the pull-down refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400, 0));
        layout();
        // The refresh replaces the rows with the first page and resets the footer hint, and the
        // next pull-up loads page two again.
        assertEquals(5, rows(list));
        assertEquals("加载更多", footerHint(list));
        pullUp(list);
        layout();
        assertEquals(10, rows(list));

        // a page whose view the pager makes again loads the first page and pages on from it
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        // Detaching and attaching the fragment makes it build a new view, which must load the
        // first page and page on from there, not from where the old view stopped.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        layout();
        // The new view's list has to be looked up again, because the earlier list belongs to the
        // discarded view.
        list = ((MyPullToRefreshView) page.getView().findViewById(R.id.layout_success)).getRefreshableView();
        assertEquals(5, rows(list));
        pullUp(list);
        layout();
        assertEquals(10, rows(list));
    }

    @Test
    public void failedPageWaitsForTheNextPullUp() throws Exception {
        HomeActivity activity = home();
        ListView list = newsList(activity, 0);
        pointAtClosedPort();
        // This pull-up's page request fails against the closed port.
        pullUp(list);
        layout();
        pointAtServer();
        layout();
        // After the failure the list keeps its 5 rows and the load-more hint, and nothing reloads
        // until the user pulls up again, which then loads page two.
        assertEquals(5, rows(list));
        assertEquals("加载更多", footerHint(list));
        pullUp(list);
        layout();
        assertEquals(10, rows(list));
    }

    @Test
    public void searchOpensResultsForWordOrKeyword() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        layout();
        RecyclerView grid = activity.findViewById(R.id.rv_search_words);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_success).getVisibility());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("手机芯片", text(grid.getChildAt(1), R.id.tv_search_word));
        grid.getChildAt(1).performClick();
        String prefix = server.baseUrl() + "/search?q=";
        // The result URL is the base URL's search path with the tapped word percent-encoded as
        // UTF-8.
        assertEquals(prefix + "%E6%89%8B%E6%9C%BA%E8%8A%AF%E7%89%87", shadowOf(activity).peekNextStartedActivity().getStringExtra("url"));
        assertEquals(SearchResultWebView.class.getName(), started(activity));

        activity.findViewById(R.id.btn_search).performClick();
        // An empty box gives a toast and starts nothing.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        EditText input = activity.findViewById(R.id.et_search_word);
        input.setText("天气");
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals(prefix + "%E5%A4%A9%E6%B0%94", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // A search from the box also clears the box after starting the results screen.
        assertEquals("", input.getText().toString());
    }
}
