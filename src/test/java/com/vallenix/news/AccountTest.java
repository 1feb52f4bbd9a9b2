/*
 * Robolectric tests that drive the login, register and change-password screens against the server
 * AppTest points the app at. Each test types into fields and clicks through helpers that call
 * settle(), so background requests and what they post to the main looper finish first. It then
 * checks toasts, started activities, finishing state and the stored User. Accounts come from
 * registerAndLogin(), and verification codes are read back from the server with lastCode for the
 * register or find-password type, so every check runs against real server replies.
 */
package com.vallenix.news;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.ace.common.bean.User;
import com.vallenix.news.agreement.AgreementActivity;
import com.vallenix.news.change_password.ChangePasswordActivity;
import com.vallenix.news.login.LoginActivity;
import com.vallenix.news.maintab.MainTabActivity;
import com.vallenix.news.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, register and change password (jobs 7, 8, 9) and the input checks of the three forms.
 */
public class AccountTest extends AppTest {

    /**
     * The two verification-code types the server stores codes under; REG is the type
     * registerAndLogin sends.
     */
    private static final String REG = "typeverificationcode_regist", FIND = "typeverificationcode_findpwd";

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // settle() after the click waits for any request the click started and runs its callback
        // before the test asserts.
        activity.findViewById(id).performClick();
        settle();
    }

    private static String started(Activity activity) {
        // Takes, and so consumes, the next started activity, so a second call sees the one after
        // it; it throws if no activity was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String otherThan(String code) {
        // Gives a six-digit code sure to differ from the real one: "123456" becomes "654321", and
        // any other code becomes "123456".
        return "123456".equals(code) ? "654321" : "123456";
    }

    @Test
    public void loginStoresUserAndOpensMainTab() {
        User registered = registerAndLogin();
        // With the user cleared, the login screen itself, not registerAndLogin, must store the
        // session that the final checks read.
        User.clearUserInfo();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_phone_number, registered.phoneNumber);
        type(activity, R.id.et_password, "abc12345");
        click(activity, R.id.btn_login);

        assertEquals(MainTabActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        // Dropping the in-memory user and reloading it proves the login was written to local
        // storage and not just held in memory.
        User.setInstance(null);
        User.loadFromLocal();
        assertEquals(registered.userId, User.getUserId());
        assertEquals(registered.phoneNumber, User.getInstance().phoneNumber);
    }

    @Test
    public void loginChecksPhoneThenPasswordThenServerRefusesWrongPassword() {
        User registered = registerAndLogin();
        User.clearUserInfo();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click fills in one more field, so the toasts show the order the form checks in:
        // phone, then password, then the server's reply.
        click(activity, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone_number, registered.phoneNumber);
        click(activity, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "wrong123");
        click(activity, R.id.btn_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(User.isLogin());
        // Null means the failed login started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registerCountsDownThenShowsRewardAndOpensMainTab() {
        String phone = newPhone();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(activity, R.id.tv_agreement);
        assertEquals(AgreementActivity.class.getName(), started(activity));

        type(activity, R.id.et_phone_number, phone);
        click(activity, R.id.btn_get_verify_code);
        TextView button = (TextView) activity.findViewById(R.id.btn_get_verify_code);
        assertFalse(button.isEnabled());
        // The countdown text is matched by pattern, since its seconds depend on how far the clock
        // has moved.
        assertTrue(button.getText().toString(), button.getText().toString().matches("剩余\\d+秒"));
        // Advancing more than 61 seconds of looper time runs the whole countdown, after which the
        // button is enabled again and shows its first label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        type(activity, R.id.et_verify_code, server.lastCode(phone, REG));
        type(activity, R.id.et_password, "abc12345");
        click(activity, R.id.btn_register);
        // Registering logs the user in and shows the reward dialog before any screen change;
        // tapping the envelope closes it and only then opens the main tab.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.00", ((TextView) dialog.findViewById(R.id.tv_reward)).getText().toString());
        assertTrue(User.isLogin());
        assertEquals(phone, User.getInstance().phoneNumber);
        dialog.findViewById(R.id.layout_red_envelope).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainTabActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registerChecksPhoneAgreementCodePasswordThenServerRefusesWrongCode() {
        String taken = registerAndLogin().phoneNumber, phone = newPhone();
        User.clearUserInfo();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Dropping the first digit leaves ten digits, which the form rejects as a malformed
        // number.
        type(activity, R.id.et_phone_number, phone.substring(1));
        click(activity, R.id.btn_get_verify_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone_number, taken);
        click(activity, R.id.btn_get_verify_code);
        assertEquals("该手机号已注册，请直接登录", ShadowToast.getTextOfLatestToast());
        // An already registered number leaves the button enabled, so no countdown starts for it.
        assertTrue(activity.findViewById(R.id.btn_get_verify_code).isEnabled());
        type(activity, R.id.et_phone_number, phone);
        click(activity, R.id.btn_get_verify_code);
        String code = server.lastCode(phone, REG);
        assertNotNull(code);

        // The first click unticks the agreement, which starts ticked as the successful
        // registration test shows, and the second click ticks it again.
        click(activity, R.id.iv_agreement);
        click(activity, R.id.btn_register);
        assertEquals("请先查看用户协议并同意", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.iv_agreement);
        click(activity, R.id.btn_register);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_verify_code, otherThan(code));
        // With a wrong code and a four-character password, the password rule fails first, before
        // the server is asked about the code.
        type(activity, R.id.et_password, "abc1");
        click(activity, R.id.btn_register);
        assertEquals("密码必须是6-14位字母或数字组成", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "abc12345");
        click(activity, R.id.btn_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(User.isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changePasswordUsesStoredNumberAndNewPasswordLogsIn() {
        User user = registerAndLogin();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // With a user logged in, the screen shows the stored number and hides the phone field, so
        // the code request that follows uses the stored number.
        assertEquals("当前手机号 " + user.phoneNumber, ((TextView) activity.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.et_phone_number).getVisibility());
        click(activity, R.id.btn_get_verify_code);
        assertFalse(activity.findViewById(R.id.btn_get_verify_code).isEnabled());

        type(activity, R.id.et_verify_code, server.lastCode(user.phoneNumber, FIND));
        type(activity, R.id.et_password, "new12345");
        click(activity, R.id.btn_submit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", user.phoneNumber);
        params.put("password", "new12345");
        // Logging in on the server with the new password returns the same userId, which proves the
        // password changed there.
        assertEquals(user.userId, call("/app/pass/login", params).get("userId").getAsString());
    }

    @Test
    public void changePasswordChecksPhoneCodePasswordThenServerRefusesWrongCode() {
        User user = registerAndLogin();
        User.clearUserInfo();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // When logged out, the stored-number label is hidden and the number is typed into the
        // phone field instead.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_phone_number).getVisibility());
        type(activity, R.id.et_phone_number, user.phoneNumber.substring(1));
        click(activity, R.id.btn_get_verify_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone_number, user.phoneNumber);
        click(activity, R.id.btn_get_verify_code);
        String code = server.lastCode(user.phoneNumber, FIND);
        assertNotNull(code);

        click(activity, R.id.btn_submit);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_verify_code, otherThan(code));
        // The underscore makes the password fail the letters-or-digits rule even though its length
        // is in range.
        type(activity, R.id.et_password, "abc_12345");
        click(activity, R.id.btn_submit);
        assertEquals("密码必须是6-14位字母或数字组成", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "new12345");
        click(activity, R.id.btn_submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
