/*
 * Robolectric tests for the account screen reached from the mine tab and for the screens it opens:
 * messages, income detail, history, settings, feedback and about. Most tests log in with
 * registerAndLogin and build a real activity with Robolectric. They read its views by id through
 * the text, row and rows helpers, and drive it through click or started. Each then checks either
 * the text shown or the Intent that the activity's shadow recorded as started. The logout path is
 * checked from both ends: settings sets result code 20150929 and finishes, and the mine screen
 * reacts to that code by opening login and finishing.
 */
package com.vallenix.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ace.common.bean.User;
import com.example.ace.common.util.StringUtils;
import com.ff.imgloader.ImageLoader;
import com.vallenix.news.agreement.AgreementActivity;
import com.vallenix.news.change_password.ChangePasswordActivity;
import com.vallenix.news.history.HistoryActivity;
import com.vallenix.news.income_detail.IncomeDetailActivity;
import com.vallenix.news.invite.InviteActivity;
import com.vallenix.news.login.LoginActivity;
import com.vallenix.news.msg.MsgActivity;
import com.vallenix.news.person_center.PersonCenterActivity;
import com.vallenix.news.reward.PasscodeUtil;
import com.vallenix.news.setting.AboutActivity;
import com.vallenix.news.setting.FeedbackActivity;
import com.vallenix.news.setting.SettingsActivity;
import com.vallenix.news.webview.MyWebview;
import com.vallenix.news.webview.NewsWebView;
import com.vallenix.news.webview.WebViewNoHead;
import com.vallenix.news.withdraw.TransferOutToWXActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab and the screens it opens (jobs 16-19, 22-24).
 */
public class MineTest extends AppTest {

    /**
     * Reads a TextView's current text as a String. If the id is not a TextView the cast throws
     * ClassCastException, and if it is absent the null lookup throws NullPointerException, so a
     * wrong id fails the test at the lookup itself.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the window's decor view, so a screen's ids are read the same way as a row's.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * settle runs after every click, so no caller ever asserts between a click and the settling of
     * its effects.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * getNextStartedActivity removes the Intent it returns from the shadow's queue, so consecutive
     * calls each check the Intent of their own click. If the click starts nothing, intent is null
     * and the test fails with NullPointerException. The Intent is returned so callers can read its
     * extras or hand it back as a result.
     */
    private static Intent started(Activity activity, int id, Class<?> screen) {
        click(activity, id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lays the list out and returns its row at position. */
    private static View row(Activity activity, int listId, int position) {
        // Idles 100 ms of virtual time so pending layout passes run. Without it,
        // findViewByPosition can return null because the RecyclerView has not placed its children
        // yet. It also returns null for a position that is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static int rows(Activity activity, int listId) {
        // Counts the adapter's items rather than laid-out children, so no layout pass is needed
        // and rows off screen are counted too.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static HashMap<String, String> params(String... kv) {
        HashMap<String, String> params = new HashMap<>();
        // Pairs alternating arguments: params("a", "1", "b", "2") gives {a=1, b=2}. An odd count
        // throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its
        // later value.
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        return params;
    }

    @Test
    public void mineShowsUserOpensRowsAndLogoutResultOpensLogin() throws Exception {
        User user = registerAndLogin();
        PersonCenterActivity activity = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        assertEquals(user.name, text(activity, R.id.tv_user_name));
        assertEquals(user.phoneNumber, text(activity, R.id.tv_phone_number));
        assertEquals("0", text(activity, R.id.tv_my_gold));
        // A fresh account shows 0 gold and a balance and total of 1.00, the same 1.00 that appears
        // as the sign-up bonus in the messages and income tests.
        assertEquals("1.00", text(activity, R.id.tv_money));
        assertEquals("1.00", text(activity, R.id.tv_money_total));
        ImageView avatar = (ImageView) activity.findViewById(R.id.iv_avatar);
        // Real sleeps are mixed with main-looper idling, so work finishing on another thread can
        // post its result and have it run. There are up to 300 rounds of 10 ms, about 3 seconds,
        // ending as soon as a drawable is set. If none arrives, the loop ends quietly and the
        // instanceof check below fails.
        for (int i = 0; i < 300 && avatar.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);

        started(activity, R.id.layout_msg, MsgActivity.class);
        // The assets row and the income detail row both open IncomeDetailActivity.
        started(activity, R.id.layout_assets, IncomeDetailActivity.class);
        started(activity, R.id.layout_income_detail, IncomeDetailActivity.class);
        started(activity, R.id.layout_invite, InviteActivity.class);
        started(activity, R.id.layout_transfer_out_to_wx, TransferOutToWXActivity.class);
        started(activity, R.id.layout_history, HistoryActivity.class);
        started(activity, R.id.layout_question, WebViewNoHead.class);
        Intent settings = started(activity, R.id.layout_setting, SettingsActivity.class);
        // Handing the settings Intent back with result code 20150929 and no data is what
        // settingsClearsCacheOpensRowsAndLogsOut shows settings returning after logout. The mine
        // screen must answer by starting login and finishing itself.
        shadowOf(activity).receiveResult(settings, 20150929, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mineScreenTakesTheBackKey() {
        registerAndLogin();
        PersonCenterActivity activity = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        // dispatchKeyEvent must return true for the down event, so the screen consumes back
        // itself. The up event then leaves it finishing.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messagesShowHtmlContent() {
        registerAndLogin();
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        // The messages arrive after setup, so visibility is checked only after settle: the success
        // layout is shown and the progress bar is gone.
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_success).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
        View row = row(activity, R.id.layout_success, 0);
        assertEquals("欢迎加入", text(row, R.id.tv_title));
        // The body must appear rendered from HTML: it starts with the sign-up bonus sentence and
        // holds no '<' left from a tag. Passing the text as the message prints it when the prefix
        // check fails.
        assertTrue(text(row, R.id.tv_content), text(row, R.id.tv_content).startsWith("注册成功！新人红包1.00元已存入您的零钱"));
        assertFalse(text(row, R.id.tv_content).contains("<"));
    }

    @Test
    public void incomeDetailShowsTotalsAndListsByTab() {
        invite(registerAndLogin(), 1);

        ActivityController<IncomeDetailActivity> controller = Robolectric.buildActivity(IncomeDetailActivity.class).setup();
        IncomeDetailActivity activity = controller.get();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_success).getVisibility());
        // With one invite on top of registration, the total is 3.00, which is the 1.00 sign-up row
        // plus the 2.00 row on the second tab. Gold is 500, and nothing has been withdrawn.
        assertEquals("3.00", text(activity, R.id.tv_money_total));
        assertEquals("500", text(activity, R.id.tv_my_gold));
        assertEquals("3.00", text(activity, R.id.tv_money));
        assertEquals("0.00", text(activity, R.id.tv_money_withdrawn));
        assertEquals(1, rows(activity, R.id.rv));
        assertEquals("+500金币", text(row(activity, R.id.rv, 0), R.id.tv_sub_title));
        // performClick with no settle afterwards: switching to the second tab must refill the list
        // at once. That tab lists money rows newest first, +2.00 and then the sign-up bonus, while
        // the first tab held the single +500 gold row.
        activity.findViewById(R.id.rb2).performClick();
        assertEquals(2, rows(activity, R.id.rv));
        assertEquals("+2.00元", text(row(activity, R.id.rv, 0), R.id.tv_sub_title));
        assertEquals("新人红包", text(row(activity, R.id.rv, 1), R.id.tv_title));

        // turned with the second tab chosen: the screen is made again on that tab
        activity = controller.recreate().get();
        // recreate replaces the activity, so the new instance is read back from the controller
        // before counting.
        settle();
        assertEquals(2, rows(activity, R.id.rv));
    }

    @Test
    public void historyShowsPushedAndReadNewsAndOpensOne() {
        registerAndLogin();
        // Claims the reward for task 1002 with the signature PasscodeUtil computes from that id.
        // After this, the read tab below holds a single row, and it opens news 1002.
        call("/app/post/reward", params("task_id", "1002", "passcode", PasscodeUtil.computeSignature("1002")));
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_success).getVisibility());
        // The pushed tab lists three rows, each subtitle carrying the push prefix; the second tab
        // lists only the read one.
        assertEquals(3, rows(activity, R.id.rv));
        assertTrue(text(row(activity, R.id.rv, 0), R.id.tv_sub_title).startsWith("推送 · "));
        activity.findViewById(R.id.rb2).performClick();
        assertEquals(1, rows(activity, R.id.rv));
        View read = row(activity, R.id.rv, 0);
        assertTrue(text(read, R.id.tv_sub_title).startsWith("阅读于 "));
        // Clicking a read row starts NewsWebView with the news id and a url built from the server
        // base and that id, /news/1002.html.
        read.performClick();
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsWebView.class.getName(), news.getComponent().getClassName());
        assertEquals("1002", news.getStringExtra("id"));
        assertEquals(server.baseUrl() + "/news/1002.html", news.getStringExtra("url"));
    }

    @Test
    public void listScreensShowErrorWhenRefusedAndRetry() {
        // The three screens are built before login, so their first loads are refused and each
        // shows its error layout. Logging in only afterwards makes the retry button's reload the
        // first request that can succeed.
        Activity[] screens = {
                Robolectric.buildActivity(MsgActivity.class).setup().get(),
                Robolectric.buildActivity(IncomeDetailActivity.class).setup().get(),
                Robolectric.buildActivity(HistoryActivity.class).setup().get()};
        settle();
        registerAndLogin();
        for (Activity activity : screens) {
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_error).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.layout_success).getVisibility());
            click(activity, R.id.fail_btn);
            // The class name is the assertion message, so a failure names the screen.
            assertEquals(activity.getClass().getSimpleName(), View.VISIBLE, activity.findViewById(R.id.layout_success).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.layout_error).getVisibility());
        }
    }

    @Test
    public void settingsClearsCacheOpensRowsAndLogsOut() throws Exception {
        registerAndLogin();
        // Empties the image cache and writes exactly one 2048-byte file, so the size label is
        // predictable. It reads 2.00KB (2048 / 1024), then 0B after clearing, and a second clear
        // with nothing left only toasts.
        File cache = new File(ImageLoader.CACHE_IMAGE_PATH);
        StringUtils.delete(cache, true);
        cache.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(cache, "a.png"));
        out.write(new byte[2048]);
        out.close();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("2.00KB", text(activity, R.id.tv_cache_size));
        click(activity, R.id.layout_clear_cache);
        assertEquals("0B", text(activity, R.id.tv_cache_size));
        click(activity, R.id.layout_clear_cache);
        assertEquals("无需清理", ShadowToast.getTextOfLatestToast());

        started(activity, R.id.layout_change_password, ChangePasswordActivity.class);
        started(activity, R.id.layout_feed_back, FeedbackActivity.class);
        started(activity, R.id.layout_about_us, AboutActivity.class);

        click(activity, R.id.btn_logout);
        // The first logout dialog's negative button must dismiss it and leave the user logged in.
        // The second dialog's positive button logs out, removes the stored "user" preference, sets
        // result code 20150929 and finishes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.common_dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(User.isLogin());
        click(activity, R.id.btn_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive).performClick();
        assertFalse(User.isLogin());
        assertNull(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("user", null));
        assertEquals(20150929, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackNeedsBothFieldsThenPosts() {
        // Runs without login. With only content filled, submit toasts a request for complete input
        // and the screen stays open. With the email added as well, it toasts thanks and finishes.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.content_et)).setText("字太小");
        click(activity, R.id.submit_btn);
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ((TextView) activity.findViewById(R.id.email_et)).setText("a@b.cn");
        click(activity, R.id.submit_btn);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutRowsOpenPagesAndLogoToastsDevice() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Two rows open MyWebview with their page in the url extra, and the agreement row opens
        // its own screen. A long press on the logo toasts Build.MODEL and Build.BRAND joined by a
        // space.
        assertEquals("http://portal.example/faq/partner.html", started(activity, R.id.partner_lay, MyWebview.class).getStringExtra("url"));
        assertEquals("http://portal.example/", started(activity, R.id.official_site_lay, MyWebview.class).getStringExtra("url"));
        started(activity, R.id.layout_agreement, AgreementActivity.class);
        activity.findViewById(R.id.logo_iv).performLongClick();
        assertEquals(Build.MODEL + " " + Build.BRAND, ShadowToast.getTextOfLatestToast());
    }
}
