/*
 * Tests the splash screen, the main tab screen and a click hook. The splash needs the phone-state
 * permission and a device id, and setDeviceId supplies both. With them it opens the main tabs once
 * about a second of virtual time has passed, but only while it is in the foreground. The main tab
 * tests build the screen through mainTab with an optional currentPage. They then check which tab
 * the TabHost shows with assertTab, and which screen a click started with started. The last test
 * drives ClickListenerHook on a plain View.
 */
package com.vallenix.news;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.obrevel.hook.ClickInterceptor;
import com.obrevel.hook.ClickListenerHook;
import com.vallenix.news.home.HomeActivity;
import com.vallenix.news.login.LoginActivity;
import com.vallenix.news.maintab.MainTabActivity;
import com.vallenix.news.person_center.PersonCenterActivity;
import com.vallenix.news.splash.Welcome;
import com.vallenix.news.task.TaskListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash (job 1), main tabs (job 2) and the click guard (job 29). */
public class SplashTabTest extends AppTest {

    /**
     * JUnit builds a new instance for each test, so this always holds the current test's
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void setDeviceId(String id) {
        // Both steps are needed: the permission lets the splash read the id, and the shadow
        // TelephonyManager must hold the id for that read to return it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(id);
    }

    private MainTabActivity mainTab(Integer currentPage) {
        // Granting storage avoids the permission prompt and its dialog. A null currentPage leaves
        // the extra out entirely, so the default tab is what gets tested.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, MainTabActivity.class);
        if (currentPage != null) intent.putExtra("currentPage", currentPage);
        return Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
    }

    private static String tag(Activity activity, int id) {
        // A tab's tag is the text on its button, and both assertTab and the spec lookup read it
        // from there.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The tab host shows the tab of this button, and only this button is marked. */
    private static void assertTab(MainTabActivity activity, int button) {
        assertEquals(tag(activity, button), activity.getTabHost().getCurrentTabTag());
        for (int id : new int[]{R.id.layout_home, R.id.layout_task_list, R.id.layout_mine}) {
            // Comparing id == button checks every button: the chosen one must be selected and the
            // other two must not.
            assertEquals(id == button, activity.findViewById(id).isSelected());
        }
    }

    private static String started(Activity activity) {
        // Returns null when nothing was started, so assertNull can prove that a click opened
        // nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashGoesToMainTabAfterOneSecond() {
        setDeviceId("866123045678901");
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        assertNotNull(((ImageView) welcome.findViewById(R.id.iv)).getDrawable());

        // The 900 ms and 200 ms steps bracket the delay: nothing has started at 900 ms, and the
        // main tab has started by 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void splashLeftWithinItsDelayOpensTheMainTabOnlyAfterItsReturn() {
        setDeviceId("866123045678901");
        ActivityController<Welcome> splash = Robolectric.buildActivity(Welcome.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Stopped at 500 ms and idled for 2 s, the splash starts nothing. After restart it starts
        // the main tab once, and the second assertNull shows it is not started twice.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());

        splash.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void splashWithoutPermissionOrDeviceIdStays() {
        // first launch: the system prompt; once it is refused for good (no rationale), the settings
        // dialog, whose button opens the app's settings
        ActivityController<Welcome> splash = Robolectric.buildActivity(Welcome.class).setup();
        Welcome welcome = splash.get();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(welcome).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());
        // Drops anything started so far, so the null check after the dialog only sees what the
        // dialog caused.
        shadowOf(app).clearNextStartedActivities();
        splash.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView confirm = dialog.findViewById(R.id.confirm_btn);
        assertEquals("去设置", confirm.getText().toString());
        confirm.performClick();
        Intent settings = shadowOf(welcome).getNextStartedActivity();
        // The button targets this app's details page through a package: Uri and dismisses the
        // dialog. Without a device id, 2 s of idling still starts no main tab.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());

        // rationale: a toast and the permission request
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // A fresh splash shows the phone permission reason as a toast and requests
        // READ_PHONE_STATE again.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("资讯宝使用电话权限"));
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(welcome).getLastRequestedPermission().requestedPermissions[0]);

        // an all-zero device id
        shadowOf(app).clearNextStartedActivities();
        setDeviceId("000000000000000");
        // The id can be read but is refused: the splash toasts the device error, finishes, and
        // starts no main tab even after 2 s.
        welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        assertEquals("设备异常，无法使用，请确认是否有拦截读取手机信息权限", ShadowToast.getTextOfLatestToast());
        assertTrue(welcome.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mainTabsLoggedOut() {
        // Built without login and without granting storage, so the permission request and then the
        // dialog appear.
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity activity = tabs.get();
        // the system prompt first; once it is refused for good, the dialog pointing to settings
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());
        tabs.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv)).getText().toString().contains("存储权限"));

        int[] buttons = {R.id.layout_home, R.id.layout_task_list, R.id.layout_mine};
        Class<?>[] screens = {HomeActivity.class, TaskListActivity.class, PersonCenterActivity.class};
        // Each button's tag names a tab whose content Intent targets home, tasks or mine, in that
        // order.
        for (int i = 0; i < 3; i++) {
            TabHost.TabSpec spec = shadowOf(activity.getTabHost()).getSpecByTag(tag(activity, buttons[i]));
            assertEquals(screens[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
        }
        assertTab(activity, R.id.layout_home);
        // While logged out, the mine button starts login instead of switching, and home stays
        // selected.
        activity.findViewById(R.id.layout_mine).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));
        assertTab(activity, R.id.layout_home);

        // After each press the press-again hint is the latest toast. The screen is still open
        // before the second press and finishing after it.
        for (int press = 0; press < 2; press++) {
            assertFalse(activity.isFinishing());
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabLoginGuardVetoesOnlyWhileLoggedOut() {
        MainTabActivity activity = mainTab(null);
        // Logged out, the task button also starts login and keeps home selected. After login the
        // same clicks switch tabs and start nothing.
        activity.findViewById(R.id.layout_task_list).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));
        assertTab(activity, R.id.layout_home);

        registerAndLogin();
        activity.findViewById(R.id.layout_task_list).performClick();
        assertTab(activity, R.id.layout_task_list);
        activity.findViewById(R.id.layout_mine).performClick();
        assertTab(activity, R.id.layout_mine);
        assertNull(started(activity));
    }

    @Test
    public void currentPageExtraPicksTheTab() {
        registerAndLogin();
        // currentPage 1 selects tasks, and 5 is outside the three tabs so home is shown. 2,
        // delivered by newIntent to a screen already running, selects mine.
        assertTab(mainTab(1), R.id.layout_task_list);
        assertTab(mainTab(5), R.id.layout_home);

        // a new intent to the running screen switches it too
        Intent intent = new Intent(app, MainTabActivity.class).putExtra("currentPage", 2);
        assertTab(Robolectric.buildActivity(MainTabActivity.class).setup().newIntent(intent).get(), R.id.layout_mine);
    }

    @Test
    public void clickInterceptorVetoesTheWrappedListener() {
        final StringBuilder clicks = new StringBuilder();
        // Arrays let the anonymous classes change shared state. The interceptor is asked before
        // every click: with veto true the wrapped listener is skipped, and with false it runs,
        // giving " asked asked click".
        final boolean[] veto = {true};
        View view = new View(app);
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { clicks.append(" click"); }
        });
        ClickListenerHook.attachInterceptor(view, new ClickInterceptor() {
            @Override public boolean shouldIntercept() { clicks.append(" asked"); return veto[0]; }
        });
        view.performClick();
        veto[0] = false;
        view.performClick();
        assertEquals(" asked asked click", clicks.toString());
    }
}
