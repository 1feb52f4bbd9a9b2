/*
 * Robolectric tests that drive the task list, invite-code, invite, invite-rule, invite-record and
 * QR-code screens, then check their views, toasts, dialogs and started intents, and read server
 * state back through call(). Each test first sets up a user or screen through the AppTest helpers.
 * openTasks stores the controller in the shared tasks field, which row() reads, so row() only
 * works after openTasks in the same test. Shares and WeChat replies start activities from other
 * threads, so nextStarted polls for them instead of reading the next started activity once.
 */
package com.vallenix.news;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ace.common.bean.User;
import com.example.ace.common.http.HttpUtil;
import com.example.ace.common.pulltorefresh.MyPullToRefreshView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.vallenix.news.income_detail.IncomeDetailActivity;
import com.vallenix.news.invite.InviteActivity;
import com.vallenix.news.invite.InviteRuleActivity;
import com.vallenix.news.inviteCode.InviteCodeActivity;
import com.vallenix.news.inviteRecord.InviteRecordActivity;
import com.vallenix.news.maintab.MainTabActivity;
import com.vallenix.news.myQRCode.MyQRcodeActivity;
import com.vallenix.news.reward.PasscodeUtil;
import com.vallenix.news.task.TaskListActivity;
import com.vallenix.news.webview.NewsWebView;
import com.vallenix.news.withdraw.TransferOutToWXActivity;
import com.vallenix.news.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 10-15: the task list (sign-in, chest, task rows and their share rewards), invite code,
 * invite page, invite rules, invite records and the QR code.
 */
public class TaskInviteTest extends AppTest {

    /**
     * The application shadow records every started activity, and its package manager is where the
     * WeChat package gets installed.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openTasks; row() scrolls this screen's task list, and the chest test pauses and
     * resumes it to make the screen refresh.
     */
    ActivityController<TaskListActivity> tasks;

    @Test
    public void tasksLoadAndSignInOncePerDay() {
        TaskListActivity activity = openTasks();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_success).getVisibility());
        // Seven sign-in day cells in the strip.
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.rv_sign)).getAdapter().getItemCount());
        assertEquals("签到领10金币", text(activity.findViewById(R.id.btn_sign)));
        assertEquals("今日签到可领10金币，连续签到奖励更多", text(activity.findViewById(R.id.tv_hint)));
        assertEquals("马上打开宝箱", text(activity.findViewById(R.id.tv_treasure_title)));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.layout_banner)).getChildCount());
        // Ten task rows; the tests below use positions 0, 1, 2, 4, 5–7 and 9.
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_task_list)).getAdapter().getItemCount());
        assertEquals("填写邀请码", text(row(0).findViewById(R.id.tv_title)));

        View sign = activity.findViewById(R.id.btn_sign);
        sign.performClick();
        // Lets the sign-in response arrive before the reward dialog is looked up.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("10", text(dialog.findViewById(R.id.tv_reward)));
        RecyclerView news = (RecyclerView) dialog.findViewById(R.id.rv);
        assertEquals(3, news.getAdapter().getItemCount());
        // Tapping the first news item in the reward dialog opens the news web view.
        news.getChildAt(0).performClick();
        assertEquals(NewsWebView.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("今日已签到", text(sign));
        assertFalse(sign.isEnabled());
        // The User singleton now holds the 10 gold from the sign-in.
        assertEquals("10", User.getInstance().gold);

        // A second sign-in on the same day is refused with a toast, and the server income stays at
        // 10, so no gold is paid twice.
        sign.performClick();
        settle();
        assertEquals("今天已经签到过了，明天再来吧", ShadowToast.getTextOfLatestToast());
        assertEquals("10", call("/app/user/income", new HashMap<String, String>()).get("gold").getAsString());
    }

    @Test
    public void chestOpensSharesThenCountsDownUntilReady() throws Exception {
        TaskListActivity activity = openTasks();
        // Registers a package named com.tencent.mm, so the app finds WeChat installed when the
        // share button is tapped.
        shadowOf(app.getPackageManager()).installPackage(wechat());
        View chest = activity.findViewById(R.id.layout_treasure);
        TextView countdown = (TextView) activity.findViewById(R.id.tv_treasure_subtitle);
        chest.performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("50", text(dialog.findViewById(R.id.tv_reward)));
        assertFalse(chest.isEnabled());
        assertEquals("距下一次开宝箱还有", text(activity.findViewById(R.id.tv_treasure_title)));
        // The countdown is h:m:s with no zero padding; right after opening it reads 4:0:0, or
        // 3:59:50–59 if up to ten seconds have passed.
        assertTrue(text(countdown).matches("4:0:0|3:59:5\\d"));

        dialog.findViewById(R.id.btn_share).performClick();
        // The share intent is started off the main thread, so it is polled for.
        Intent share = nextStarted();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", share.getComponent().getClassName());
        // The timeline share carries the invite page's shareText as its description extra.
        assertEquals(call("/app/user/invitePage", new HashMap<String, String>()).get("shareText").getAsString(),
                share.getStringExtra("Kdescription"));

        // treasure_time is in seconds, so this moves the server clock to three seconds before the
        // chest is ready; for example, 14400 s becomes 14,397,000 ms.
        server.advance(call("/app/task/index", new HashMap<String, String>()).get("treasure_time").getAsLong() * 1000 - 3000);
        // Pause and resume make the screen show the advanced time, so the countdown now reads
        // 0:0:0 to 0:0:3.
        tasks.pause().resume();
        settle();
        assertTrue(text(countdown).matches("0:0:[0-3]"));
        server.advance(3000);
        // Advancing the main looper four seconds lets the countdown tick past zero, which
        // re-enables the chest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        settle();
        assertTrue(chest.isEnabled());
        assertEquals("马上打开宝箱", text(activity.findViewById(R.id.tv_treasure_title)));
    }

    @Test
    public void taskRowsOpenTheirScreens() {
        TaskListActivity activity = openTasks();
        row(0).findViewById(R.id.btn).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InviteCodeActivity.class.getName(), intent.getComponent().getClassName());
        // The invite-code row passes its reward to the screen as the "reward" extra.
        assertEquals("1.00", intent.getStringExtra("reward"));
        row(1).findViewById(R.id.btn).performClick();
        assertEquals(InviteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        row(9).findViewById(R.id.btn).performClick();
        assertEquals(TransferOutToWXActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Built on page 1 and set as the task screen's parent; the row-2 button then switches that
        // parent to the tab tagged with the first tab's label.
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(app, MainTabActivity.class).putExtra("currentPage", 1)).setup().get();
        shadowOf(activity).setParent(tabs);
        row(2).findViewById(R.id.btn).performClick();
        assertEquals(tabs.getString(R.string.maintab_activity_foot_radiogbutton0_string), tabs.getTabHost().getCurrentTabTag());
    }

    @Test
    public void bindWeChatRowBindsAndMarksDone() throws Exception {
        openTasks();
        row(4).findViewById(R.id.btn).performClick();
        // Feeds the intent started by the bind row to WXEntryActivity, standing in for WeChat's
        // reply.
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted()).setup();
        settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", text(row(4).findViewById(R.id.btn)));
        assertTrue(User.getInstance().getName().startsWith("微信用户"));
    }

    @Test
    public void shareRowsPayTheirRewardOnceForTheRightPasscode() throws Exception {
        openTasks();
        HashMap<String, String> params = new HashMap<>();
        params.put("task_id", "t_share_text");
        // A passcode signed for one task id and sent with another is rejected, so the signature is
        // tied to task_id.
        params.put("passcode", PasscodeUtil.computeSignature("t_share_url"));
        assertEquals("请求校验失败", HttpUtil.request(HttpUtil.getBaseUrl() + "/app/post/shareReward", params).getMsg());

        // Rows 5, 6 and 7 pay 30, 30 and 50 gold, so the running total goes 30, 60, 110.
        int[] rewards = {30, 30, 50};
        int gold = 0;
        for (int i = 0; i < 3; i++) {
            row(5 + i).findViewById(R.id.btn).performClick();
            Robolectric.buildActivity(WXEntryActivity.class, nextStarted()).setup();
            settle();
            gold += rewards[i];
            assertEquals("您已获得" + rewards[i] + "金币", ShadowToast.getTextOfLatestToast());
            assertEquals("" + gold, User.getInstance().gold);
        }
        // Sharing row 5 again still shows a success toast, but the server's gold stays at the
        // total, so each reward is paid only once.
        row(5).findViewById(R.id.btn).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted()).setup();
        settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("" + gold, call("/app/user/income", new HashMap<String, String>()).get("gold").getAsString());
    }

    @Test
    public void inviteCodeIsCheckedAndSuccessClosesTheScreen() {
        // The first user's invite code is read, then a second user is registered and logged in to
        // enter it.
        registerAndLogin();
        String code = call("/app/user/invitePage", new HashMap<String, String>()).get("inviteCode").getAsString();
        registerAndLogin();
        InviteCodeActivity activity = Robolectric.buildActivity(InviteCodeActivity.class,
                InviteCodeActivity.createIntent(app, "1.00")).setup().get();
        assertEquals("输入好友邀请码可领取1.00元", text(activity.findViewById(R.id.tv)));
        View submit = activity.findViewById(R.id.btn);
        EditText input = (EditText) activity.findViewById(R.id.et);

        // An empty field is checked locally with a toast, before any request is made.
        submit.performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        input.setText("0000");
        submit.performClick();
        settle();
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());

        // A lower-cased code is accepted, so codes are matched regardless of case.
        input.setText(code.toLowerCase());
        submit.performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.00", text(dialog.findViewById(R.id.tv_reward)));
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing the reward dialog also finishes the invite-code screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invitePageShowsEarningsCopiesSharesAndOpensItsScreens() throws Exception {
        // One invitee gives the owner 2.00 yuan and 500 gold, as the labels below show.
        invite(registerAndLogin(), 1);
        String code = call("/app/user/invitePage", new HashMap<String, String>()).get("inviteCode").getAsString();
        shadowOf(app.getPackageManager()).installPackage(wechat());
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        settle();
        assertEquals("2.00", text(activity.findViewById(R.id.tv_invite_income)));
        assertEquals("500", text(activity.findViewById(R.id.tv_gold)));
        assertEquals("1", text(activity.findViewById(R.id.tv_person)));
        assertEquals("复制我的邀请码:" + code, text(activity.findViewById(R.id.tv_invite_code)));
        ImageView rule = (ImageView) activity.findViewById(R.id.iv_reward_rule);
        // The rule image loads in the background; this polls for up to 200 × 10 ms, about two
        // seconds.
        for (int i = 0; i < 200 && rule.getDrawable() == null; i++) {
            Thread.sleep(10);
            settle();
        }
        assertNotNull(rule.getDrawable());

        activity.findViewById(R.id.tv_invite_code).performClick();
        // The clipboard gets the bare code, while the label puts a prefix before it.
        assertEquals(code, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.weixin_share_lay).performClick();
        Intent share = nextStarted();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", share.getComponent().getClassName());
        assertTrue(share.getStringExtra("Kdescription").contains(code));

        // The ids and screens arrays are paired by index; only the last click, the QR code, is
        // checked for the inviteCode extra.
        int[] ids = {R.id.layout_reward_rule, R.id.lay1, R.id.lay3, R.id.layout_my_qr_code};
        Class<?>[] screens = {InviteRuleActivity.class, IncomeDetailActivity.class, InviteRecordActivity.class, MyQRcodeActivity.class};
        Intent intent = null;
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            intent = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        assertEquals(code, intent.getStringExtra("inviteCode"));
    }

    @Test
    public void inviteRulesShowTextsAndList() {
        InviteRuleActivity activity = Robolectric.buildActivity(InviteRuleActivity.class).setup().get();
        settle();
        assertEquals("每邀请一位好友，你得2.00元现金和500金币", text(activity.findViewById(R.id.text1)));
        assertEquals("好友填写你的邀请码，立得1.00元红包", text(activity.findViewById(R.id.text2)));
        assertEquals("邀请越多，可提现的金额越多，上不封顶", text(activity.findViewById(R.id.text3)));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv);
        // The list has to be laid out before getChildAt returns a row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("如何邀请", text(list.getChildAt(0).findViewById(R.id.tv_title)));
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inviteRecordsPageUpAndRefreshDown() {
        User owner = registerAndLogin();
        // Eleven invitees with a page of ten: the first page shows 10 rows, paging up adds the
        // 11th, and a further page adds nothing but the no-more footer.
        invite(owner, 11);
        InviteRecordActivity activity = Robolectric.buildActivity(InviteRecordActivity.class).setup().get();
        settle();
        MyPullToRefreshView pull = (MyPullToRefreshView) activity.findViewById(R.id.layout_success);
        ListView list = pull.getRefreshableView();
        assertEquals(View.VISIBLE, pull.getVisibility());
        assertEquals(10, rows(list));

        scrollToEnd(list);
        assertEquals(11, rows(list));
        scrollToEnd(list);
        assertEquals(11, rows(list));
        assertTrue(shows(list.getChildAt(list.getChildCount() - 1), "没有更多数据了"));

        // A twelfth invitee is added, then the list is scrolled to the top so that a drag can
        // start a pull-down refresh.
        String phone = invite(owner, 1);
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // A drag from y = 10 to y = 310 with all events at the same time t; the two MOVE events
        // and the UP release the pull.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 310, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 310, 0));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The refresh resets the list to a first page of ten, with the newest invitee on top.
        assertEquals(10, rows(list));
        // The phone number is masked as its first three digits, four asterisks, then the rest from
        // index 7; for example, 13812345678 shows as 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(list.getChildAt(0).findViewById(R.id.tv_title)));
        scrollToEnd(list);
        // Paging from the refreshed list now reaches all twelve invitees.
        assertEquals(12, rows(list));
    }

    @Test
    public void inviteeAddedBetweenPagesIsNotRepeated() {
        User owner = registerAndLogin();
        invite(owner, 11);
        InviteRecordActivity activity = Robolectric.buildActivity(InviteRecordActivity.class).setup().get();
        settle();
        ListView list = ((MyPullToRefreshView) activity.findViewById(R.id.layout_success)).getRefreshableView();
        // This invitee is added after the first page has loaded; the next page still brings the
        // list to 11 rows, so no row from the first page is repeated.
        invite(owner, 1);
        scrollToEnd(list);
        assertEquals(11, rows(list));
    }

    @Test
    public void qrCodeCarriesTheShareLinkAndLongPressSavesIt() throws Exception {
        MyQRcodeActivity activity = Robolectric.buildActivity(MyQRcodeActivity.class,
                MyQRcodeActivity.createIntent(app, "ABC234")).setup().get();
        // Gives the screen time to build the QR bitmap and set it on the image view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ImageView image = (ImageView) activity.findViewById(R.id.user_personal_qrcode_iv);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The bitmap's pixels are decoded with ZXing; the PURE_BARCODE hint is used because the
        // image holds only the code.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals("http://news.example/share.html?id=ABC234", link);

        // A long press saves the image; the toast text ends with the saved path, and the file is
        // checked to be non-empty.
        assertTrue(image.performLongClick());
        settle();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("二维码已保存在:") && toast.endsWith("DCIM/qrcode.jpg"));
        assertTrue(new File(toast.substring("二维码已保存在:".length())).length() > 0);
    }

    /**
     * Logs in a new user, opens the task list and keeps its controller in tasks for row().
     */
    TaskListActivity openTasks() {
        registerAndLogin();
        tasks = Robolectric.buildActivity(TaskListActivity.class).setup();
        settle();
        return tasks.get();
    }

    View row(int position) {
        RecyclerView list = (RecyclerView) tasks.get().findViewById(R.id.rv_task_list);
        // Scrolls the row into view and idles so its view holder is bound; the assertion names the
        // position when the row is not there.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static int rows(ListView list) {
        // Subtracts footer views, such as the load-more or no-more footer, so only data rows are
        // counted.
        return list.getCount() - list.getFooterViewsCount();
    }

    void scrollToEnd(ListView list) {
        // Pulls up to load the next page, then idles before and after settle() so the request's
        // result reaches the list.
        pullUp(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Searches the view tree depth-first for a visible TextView showing exactly this text; any
     * other non-group view yields false.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE && text.equals(text(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The next started activity, waiting for the share threads that start it. */
    Intent nextStarted() throws InterruptedException {
        // Polls up to 300 times at 10 ms each, about three seconds, and settles between tries so
        // the starting thread can finish.
        for (int i = 0; i < 300; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
            settle();
        }
        throw new AssertionError("no activity started");
    }

    static PackageInfo wechat() {
        // Only the package name is set, which is enough for the package manager to report WeChat
        // as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        return info;
    }
}
