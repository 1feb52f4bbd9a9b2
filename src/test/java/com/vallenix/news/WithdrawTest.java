/*
 * Robolectric tests for the WeChat withdrawal screen and its record list, driven through the grid
 * of amounts and the state panels. The state on show is read by shown() as the id of the
 * container's first child, and amount() finds a grid cell by its label after forcing a layout. The
 * tests set up server state directly, through call(), HttpUtil requests, invite() and moving the
 * server clock, then reopen the screen to see the effect. withdrawOneYuan binds WeChat and
 * withdraws over HTTP without any screen.
 */
package com.vallenix.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ace.common.bean.User;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;
import com.vallenix.news.invite.InviteActivity;
import com.vallenix.news.maintab.MainTabActivity;
import com.vallenix.news.withdraw.TransferOutToWXActivity;
import com.vallenix.news.withdraw.WithdrawRecordActivity;
import com.vallenix.news.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawTest extends AppTest {

    /** Job 20: grid, form, WeChat authorisation, submit, success dialog, record entry. */
    @Test
    public void newUserBindsWeChatAndWithdraws() {
        registerAndLogin();
        TransferOutToWXActivity activity = open();
        // A new user starts with a 1.00 balance, and the grid offers six amounts.
        assertEquals("1.00", text(activity, R.id.tv_balance));
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());

        ((ViewGroup) activity.findViewById(R.id.common_head_right)).getChildAt(0).performClick();
        assertEquals(WithdrawRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Picking an amount the user can take shows the withdrawal form.
        amount(activity, "1元").performClick();
        assertEquals(R.id.layout_withdraw, shown(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.layout_acquire_authority).performClick();
        // The authorisation tap starts an intent, which is fed to WXEntryActivity to stand in for
        // WeChat's reply.
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(User.getInstance().getName().startsWith("微信用户"));
        // After binding, the form shows the WeChat nickname and avatar and hides the authorise
        // button.
        assertEquals(User.getInstance().getName(), text(activity, R.id.tv_nick_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_avatar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_acquire_authority).getVisibility());

        ((EditText) activity.findViewById(R.id.et_real_name)).setText("张三");
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("真实姓名: 张三", text(dialog.findViewById(R.id.tv_real_name)));
        assertEquals("提现金额: 1元", text(dialog.findViewById(R.id.tv_amount)));
        // The balance falls from 1.00 to 0.00 once the submit succeeds.
        assertEquals("0.00", User.getInstance().getMoney());
        dialog.findViewById(R.id.btn).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Job 21: the withdrawals listed from /app/user/exchange. */
    @Test
    public void recordsListWithdrawals() {
        registerAndLogin();
        withdrawOneYuan();
        Activity activity = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        settle();
        RecyclerView list = layout(activity.findViewById(R.id.layout_success));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertTrue(text(row.findViewById(R.id.tv_title)).startsWith("提现到微信（微信用户"));
        assertEquals("1.00元", text(row.findViewById(R.id.tv_sub_title)));
        assertEquals("已到账", text(row.findViewById(R.id.tv_status)));
    }

    /** The state an amount picks: insufficient, need activation, form; withdrawn today holds until the next day. */
    @Test
    public void amountPicksState() {
        User owner = registerAndLogin();
        // two invitees bring the balance to 5 yuan, while 5 yuan needs three
        invite(owner, 2);
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", owner.phoneNumber);
        params.put("password", "abc12345");
        // Logs in again so the User singleton holds the balance raised by the invitees.
        User.setInstance(new Gson().fromJson(call("/app/pass/login", params), User.class));
        TransferOutToWXActivity activity = open();
        // Before any amount is picked, the default panel is shown.
        assertEquals(R.id.layout_default, shown(activity));
        amount(activity, "1元").performClick();
        assertEquals(R.id.layout_withdraw, shown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_acquire_authority).getVisibility());
        assertTrue(activity.findViewById(R.id.et_real_name).isEnabled());

        amount(activity, "5元").performClick();
        // 5 yuan is within the balance but shows the activation panel, whose button opens the
        // invite screen.
        assertEquals(R.id.layout_need_activate, shown(activity));
        activity.findViewById(R.id.btn_to_invite).performClick();
        assertEquals(InviteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        amount(activity, "10元").performClick();
        // 10 yuan is above the balance, and its button opens the main tabs and finishes this
        // screen.
        assertEquals(R.id.layout_insufficient, shown(activity));
        activity.findViewById(R.id.btn_to_make_money).performClick();
        assertEquals(MainTabActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        withdrawOneYuan();
        activity = open();
        // After a withdrawal today, the withdrawn-today panel is shown on opening and stays
        // whatever amount is picked.
        assertEquals(R.id.layout_withdrawn_today, shown(activity));
        amount(activity, "5元").performClick();
        assertEquals(R.id.layout_withdrawn_today, shown(activity));

        // Moving the server clock 24 h (86,400,000 ms) ends the block; the grid then drops from
        // six amounts to five.
        server.advance(24 * 3600 * 1000L);
        activity = open();
        assertEquals(R.id.layout_default, shown(activity));
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** Submit needs WeChat, then a real name; a refusal shows the server's message and keeps the screen. */
    @Test
    public void submitChecks() {
        registerAndLogin();
        TransferOutToWXActivity activity = open();
        amount(activity, "1元").performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先微信授权", ShadowToast.getTextOfLatestToast());

        HashMap<String, String> params = new HashMap<>();
        // nanoTime keeps each bind code distinct between binds.
        params.put("code", "wxcode-0123456789abcdef" + System.nanoTime());
        String nick = call("/app/user/weixinBind", params).get("nickname").getAsString();
        // Reopened so the screen reads the nickname bound on the server.
        activity = open();
        amount(activity, "1元").performClick();
        assertEquals(nick, text(activity, R.id.tv_nick_name));
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("李四");
        // The first submit succeeds; the second is refused, and the server's message is shown in a
        // dialog.
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新人专享提现只能使用一次", text(dialog.findViewById(R.id.tv_msg)));
        dialog.findViewById(R.id.btn).performClick();
        assertFalse(dialog.isShowing());
        // Closing the refusal dialog leaves the withdrawal screen open.
        assertFalse(activity.isFinishing());
    }

    /** A screen left while its withdrawal is under way gets no dialog shown on it. */
    @Test
    public void leavingDuringTheWithdrawalShowsNoDialogOnTheScreenLeft() throws Exception {
        registerAndLogin();
        HashMap<String, String> params = new HashMap<>();
        params.put("code", "wxcode-0123456789abcdef" + System.nanoTime());
        call("/app/user/weixinBind", params);
        ActivityController<TransferOutToWXActivity> screen = Robolectric.buildActivity(TransferOutToWXActivity.class).setup();
        settle();
        amount(screen.get(), "1元").performClick();
        ((EditText) screen.get().findViewById(R.id.et_real_name)).setText("李四");
        // The next request is held open on this socket, so the screen can be destroyed before the
        // reply arrives.
        ServerSocket held = holdNextRequest();
        screen.get().findViewById(R.id.btn_submit).performClick();
        screen.pause().stop().destroy();
        // Answers with a success body only after destroy, then checks that the latest dialog is
        // not showing.
        answer(held, "{\"code\":0}");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static TransferOutToWXActivity open() {
        TransferOutToWXActivity activity = Robolectric.buildActivity(TransferOutToWXActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Binds a fresh WeChat code, then withdraws 1 yuan over HTTP, and fails the test if the server
     * refuses.
     */
    private static void withdrawOneYuan() {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", "wxcode-fedcba9876543210" + System.nanoTime());
        call("/app/user/weixinBind", params);
        params.clear();
        params.put("realName", "王五");
        params.put("amount", "1");
        assertTrue(HttpUtil.request(HttpUtil.getBaseUrl() + "/app/user/wxpay", params).success());
    }

    /**
     * Idles, then measures and lays out the list at 720 × 2000 exactly, so getChildAt returns
     * laid-out cells.
     */
    private static RecyclerView layout(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    /**
     * Returns the amount cell whose label matches exactly, or fails with the label when there is
     * none.
     */
    private static View amount(Activity activity, String label) {
        RecyclerView rv = layout(activity.findViewById(R.id.rv));
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = (TextView) rv.getChildAt(i).findViewById(R.id.tv);
            if (label.equals(tv.getText().toString())) {
                return tv;
            }
        }
        throw new AssertionError("no amount " + label);
    }

    private static int shown(Activity activity) {
        // The container holds the current state's panel as its first child, so its id names the
        // state.
        return ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0).getId();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
