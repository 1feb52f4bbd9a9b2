/*
 * Drives the app's web screens under Robolectric against `server` and checks each of them. The
 * screens covered are a news page that pays after a countdown, sharing to WeChat, the JavaScript
 * bridge registered as "Android" on the R.id.wv WebView, URL routing, the image banner and
 * three-state views. Helpers build a NewsWebView for an id, pull the bridge out of the shadow
 * WebView, advance the main looper's fake clock and then call settle(), and take the next started
 * activity. Started intents queue on the application shadow, so the launch checks consume them one
 * at a time and in order. Gold is checked on `User.getInstance()`, which the server's replies
 * update.
 */
package com.vallenix.news.webview;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.ace.common.bean.User;
import com.example.ace.common.ui.BaseActivity2;
import com.example.ace.common.ui.ThreeStateFragment;
import com.vallenix.news.AppTest;
import com.vallenix.news.R;
import com.vallenix.news.banner.BannerView;
import com.vallenix.news.bean.EntryBean;
import com.vallenix.news.invite.InviteActivity;
import com.vallenix.news.setting.FeedbackActivity;
import com.vallenix.news.splash.Welcome;
import com.vallenix.news.task.TaskListActivity;
import com.vallenix.news.withdraw.TransferOutToWXActivity;
import com.vallenix.news.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read news (job 5), web pages and the JS bridge (job 25), banner (job 30), three-state views (job 31). */
public class WebTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Points the page at `/news/<id>.html` on the server, so id "1001" loads baseUrl +
     * "/news/1001.html", as the first test asserts. setup() runs the activity to its resumed state
     * before it is returned.
     */
    private ActivityController<NewsWebView> news(String id, String shareText) {
        Intent intent = new Intent(app, NewsWebView.class).putExtra("id", id)
                .putExtra("url", server.baseUrl() + "/news/" + id + ".html").putExtra("shareText", shareText);
        return Robolectric.buildActivity(NewsWebView.class, intent).setup();
    }

    private static WebViewSetup.JsBridge bridge(Activity activity) {
        // Returns whatever object was registered under the JavaScript name "Android"; the cast
        // fails if it is some other type.
        return (WebViewSetup.JsBridge) shadowOf((WebView) activity.findViewById(R.id.wv)).getJavascriptInterface("Android");
    }

    /** Moves the clock, then waits for a request it started. */
    private static void idle(int seconds) {
        // Runs every main-looper task that falls due within that much fake time; idle(0) runs only
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // launch; when nothing was started it returns null and this line throws.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void readingNewsPaysAfterTheCountDownUnlessLeft() throws Exception {
        registerAndLogin();
        NewsWebView activity = news("1001", "标题").get();
        assertEquals(server.baseUrl() + "/news/1001.html", shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl());
        TextView reward = activity.findViewById(R.id.tv_reward);
        // A 15 s countdown: at 14 s the reward text is still empty, and the 15th second shows
        // "+10金币" and sets gold to "10".
        bridge(activity).countDown(15);
        idle(14);
        assertEquals("", reward.getText().toString());
        idle(1);
        assertEquals("+10金币", reward.getText().toString());
        assertEquals("10", User.getInstance().gold);

        // leaving a page before its time cancels its reward
        ActivityController<NewsWebView> left = news("1004", "标题");
        bridge(left.get()).countDown(15);
        // Stopped before the 15 s run out; idling 20 s covers the whole countdown, yet gold stays
        // at the "10" from the first page.
        left.pause().stop();
        idle(20);
        assertEquals("10", User.getInstance().gold);
    }

    @Test
    public void shareButtonSharesToWeChatOrToastsWithoutText() throws Exception {
        registerAndLogin();
        NewsWebView activity = news("1007", "").get();
        activity.findViewById(R.id.container_right).performClick();
        // An empty share text only toasts; no popup window opens.
        assertEquals("分享出错了,内容为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getLatestPopupWindow());

        activity = news("1007", "分享的新闻").get();
        activity.findViewById(R.id.container_right).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_share_wx_friend).performClick();
        Intent reply = null;
        // Polls every 10 ms for up to about 3 s, so a reply intent that starts after the click has
        // returned is still picked up.
        for (int i = 0; i < 300 && reply == null; i++, Thread.sleep(10)) reply = shadowOf(app).getNextStartedActivity();
        // Hands the reply to WXEntryActivity; idle(0) then lets the reward request it starts
        // finish, which gives the 20 gold toast.
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        idle(0);
        assertEquals("您已获得20金币", ShadowToast.getTextOfLatestToast());
        assertEquals("20", User.getInstance().gold);
    }

    @Test
    public void pagesLoadAndTheJsBridgeDoesEachJob() throws Exception {
        User user = registerAndLogin();
        String url = server.baseUrl() + "/news/1002.html";
        ActivityController<MyWebview> controller = Robolectric.buildActivity(MyWebview.class,
                MyWebview.startWithExtras(app, "活动", url, "normaltype", "")).setup();
        MyWebview page = controller.get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
        assertEquals("活动", ((TextView) page.findViewById(R.id.maintab_activity_head_middle)).getText().toString());
        // These two activities take the url extra directly and load it the same way.
        for (Class<? extends Activity> type : new Class[]{WebViewNoHead.class, SearchResultWebView.class}) {
            Activity other = Robolectric.buildActivity(type, new Intent(app, type).putExtra("url", url)).setup().get();
            assertEquals(url, shadowOf((WebView) other.findViewById(R.id.wv)).getLastLoadedUrl());
        }

        WebViewSetup.JsBridge bridge = bridge(page);
        assertEquals(user.userId, bridge.getUserId());
        bridge.setGold("123");
        bridge.setMoney("4.50");
        bridge.setMoneyTotal("9.00");
        // Reloading from local storage shows the setters saved the values, not only changed them
        // in memory.
        User.loadFromLocal();
        User stored = User.getInstance();
        assertEquals("123 4.50 9.00", stored.gold + " " + stored.money + " " + stored.money_total);

        bridge.launchNewsWebview("1003", url, "分享", "img");
        // Peeks first, because started() consumes the intent and its extras would be lost.
        assertEquals("1003", shadowOf(app).peekNextStartedActivity().getStringExtra("id"));
        assertEquals(NewsWebView.class.getName(), started());
        bridge.launchFeedback();
        assertEquals(FeedbackActivity.class.getName(), started());
        bridge.openInviteActivity();
        assertEquals(InviteActivity.class.getName(), started());
        bridge.openTransferOutToWXActivity();
        assertEquals(TransferOutToWXActivity.class.getName(), started());
        // Opening this app's own package launches its Welcome activity.
        bridge.openAPP(app.getPackageName());
        assertEquals(Welcome.class.getName(), started());

        bridge.copyString("ABC123");
        assertEquals("ABC123", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        bridge.saveImg(server.baseUrl() + "/img/n1001.png", "qr.jpg");
        idle(0);
        // The saved image's path must lie under DCIM and end in the requested name "qr.jpg".
        assertTrue(ShadowToast.getTextOfLatestToast().matches("图片已保存在:.*DCIM.*qr\\.jpg"));

        ((WebView) page.findViewById(R.id.wv)).loadUrl("about:blank");
        // The page is left on about:blank, so only the reload on resume can bring the original url
        // back.
        bridge.reloadOnResume();
        controller.pause().resume();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());

        bridge.finish();
        assertTrue(page.isFinishing());
    }

    @Test
    public void urlOverrideRoutesSchemes() {
        MyWebview page = Robolectric.buildActivity(MyWebview.class, MyWebview.start(app, "http://a/", "normaltype")).setup().get();
        WebView webView = page.findViewById(R.id.wv);
        UrlOverrideWebViewClient client = (UrlOverrideWebViewClient) shadowOf(webView).getWebViewClient();
        String v = Intent.ACTION_VIEW + " ", doudou = "http://www.doudou.com/?index=2";
        String[][] routes = {{"wtai://wp/mc;10086", v + "tel:10086"}, {"mailto:a@b.c", v + "mailto:a@b.c"},
                {doudou, v + doudou}, {"tbfrs://x", null}, {"weixin://z", null}};
        for (String[] route : routes) {
            assertTrue(client.shouldOverrideUrlLoading(webView, route[0]));
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(route[1], intent == null ? null : intent.getAction() + " " + intent.getDataString());
            assertEquals("http://a/", shadowOf(webView).getLastLoadedUrl());
        }
        // A plain https link is also handled, but it loads inside the WebView and starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/a"));
        assertEquals("https://example.org/a", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bannerPagesDotsAutoAdvanceAndTap() {
        Activity activity = Robolectric.buildActivity(MyWebview.class, MyWebview.start(app, null, "normaltype")).setup().get();
        List<EntryBean> entries = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            EntryBean entry = new EntryBean();
            entry.type = EntryBean.WEBVIEW;
            entry.image_url = server.baseUrl() + "/img/n1001.png";
            entry.link_url = server.baseUrl() + "/page" + i;
            entries.add(entry);
        }
        // 160 gives the pager a height from its width; the task banner test checks this as width *
        // 160 / 720.
        BannerView banner = new BannerView(activity, entries, 160);
        activity.setContentView(banner);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = banner.findViewById(R.id.imgnavigationviewpager);
        ViewGroup dots = banner.findViewById(R.id.viewGroup);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(3, dots.getChildCount());
        // The dot for the current page is wider than the others.
        assertTrue(dots.getChildAt(0).getLayoutParams().width > dots.getChildAt(1).getLayoutParams().width);

        // Auto-advance moves to the second page after 8 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).getLayoutParams().width > dots.getChildAt(0).getLayoutParams().width);

        // Tapping a page opens MyWebview with that entry's link_url.
        pager.getChildAt(1).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(MyWebview.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/page1", page.getStringExtra("url"));

        // 8 s after each page scroll settles (two frames' computeScroll) the next page comes, then the first again
        for (int item : new int[]{2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            pager.computeScroll();
            pager.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            // With 3 pages, the page after 2 wraps back to 0.
            assertEquals(item, pager.getCurrentItem());
        }
        // A single entry hides the dots row.
        banner = new BannerView(activity, entries.subList(0, 1), 0);
        assertEquals(View.GONE, banner.findViewById(R.id.viewGroup).getVisibility());
        // without a ratio the pager measures as a plain pager and still shows
        activity.setContentView(banner);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.findViewById(R.id.imgnavigationviewpager).getHeight() > 0);
    }

    @Test
    public void taskBannerPagesKeepTheirHeightWhenLaidOutAgain() {
        registerAndLogin();
        Activity activity = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        settle();
        // Lets the first layout happen after the task list's requests finish; the second layout
        // below must give the same size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewPager pager = activity.findViewById(R.id.imgnavigationviewpager);
        pager.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // For example, a 720 px wide pager is 160 px tall, and its first page matches that height.
        assertEquals(pager.getWidth() * 160 / 720, pager.getHeight());
        assertEquals(pager.getHeight(), pager.getChildAt(0).getHeight());
    }

    public static class ThreeViews extends BaseActivity2 {
        /**
         * Counts every view made, whether for the activity or the fragment.
         */
        int built;
        View make() { built++; return new View(RuntimeEnvironment.getApplication()); }
        @Override public View createContentView() { return make(); }
        @Override public View createEmptyView() { return make(); }
        @Override public View createErrorView() { return make(); }
    }

    @Test
    public void threeStateViewsShowOneAndBuildEachOnce() {
        // Created with new rather than through Robolectric, so only its view switching is
        // exercised.
        final ThreeViews activity = new ThreeViews();
        ThreeStateFragment fragment = new ThreeStateFragment() {
            @Override public View createFirstView() { return activity.make(); }
            @Override public View createSecondView() { return activity.make(); }
            @Override public View createThirdView() { return activity.make(); }
        };
        activity.showEmpty();
        fragment.showSecond();
        assertShown(1, activity, fragment);
        activity.showError();
        fragment.showThird();
        assertShown(2, activity, fragment);
        activity.showContent();
        fragment.showFirst();
        assertShown(0, activity, fragment);
        // Three activity views and three fragment views make 6, so each was built once despite the
        // repeated switches.
        assertEquals(6, activity.built);
    }

    /**
     * Index i % 3 maps content/empty/error and first/second/third to 0/1/2. Only the views at the
     * shown index may be VISIBLE, and all the rest must be GONE.
     */
    private static void assertShown(int shown, BaseActivity2 a, ThreeStateFragment f) {
        View[] views = {a.getContentView(), a.getEmptyView(), a.getErrorView(), f.getFirstView(), f.getSecondView(), f.getThirdView()};
        for (int i = 0; i < 6; i++) {
            assertEquals(i % 3 == shown ? View.VISIBLE : View.GONE, views[i].getVisibility());
        }
    }
}
