package com.vallenix.news;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ListView;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.User;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.HashMap;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs in-process and base_url points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The server is started once on a free port and shared by all tests in the run; each test only
     * re-points base_url at it.
     */
    protected static StubServer server;
    /**
     * This is raised on every newPhone call, so numbers differ even within one microsecond.
     */
    private static int phones;
    private static AtomicInteger pending;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        // commit() writes synchronously, so the very next request already uses this address.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("base_url", server.baseUrl()).commit();
        // Counting starts afresh for each test.
        countBackgroundTasks();
    }

    /** Lets the background requests finish and runs what they post to the main looper. */
    protected static void settle() {
        // This allows up to 1000 rounds of 5 ms, so at least five seconds, before giving up.
        for (int i = 0; i < 1000; i++) {
            // The looper is idled first so replies posted by finished tasks run before the count
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (pending.get() == 0) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("background work still running");
    }

    /** Scrolls the list to its last row, then drags it up once as the user does, so that its scroll stops there. */
    protected static void pullUp(ListView list) {
        // This selects the last data row: with 10 rows and one footer, that is position 11 - 1 - 1
        // = 9.
        list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
        // This lets the selection lay out before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2, y = list.getHeight() / 2;
        // A 100-pixel drag from the middle, released a second later, moves the list at low speed.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 100, 0));
    }

    /** Points the app at a socket that holds its next request until answer() replies to it. */
    protected static ServerSocket holdNextRequest() throws IOException {
        // Port 0 picks a free port; the app's connection waits unanswered until accept() runs in
        // answer().
        ServerSocket held = new ServerSocket(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("base_url", "http://127.0.0.1:" + held.getLocalPort()).commit();
        return held;
    }

    /** Answers the held request with this reply, lets the app take it, and closes the socket. */
    protected static void answer(ServerSocket held, String json) throws IOException {
        // Both sockets close on exit, after settle() has let the app read the reply.
        try (ServerSocket socket = held; Socket request = socket.accept()) {
            byte[] body = json.getBytes("UTF-8");
            OutputStream out = request.getOutputStream();
            // Content-Length plus Connection: close tell the client to read exactly the body and
            // then stop.
            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            out.write(body);
            out.flush();
            settle();
        }
    }

    /** Counts the tasks handed to the app's executor, so that settle() knows when all are done. */
    private static void countBackgroundTasks() throws Exception {
        final AtomicInteger counter = new AtomicInteger();
        pending = counter;
        // This swaps AppContext's private executor by reflection, so tasks started any other way
        // are not counted.
        Field field = AppContext.class.getDeclaredField("executor");
        field.setAccessible(true);
        final ExecutorService pool = (ExecutorService) field.get(AppContext.getInstance());
        field.set(AppContext.getInstance(), new AbstractExecutorService() {
            @Override public void execute(final Runnable task) {
                counter.incrementAndGet();
                // Each task still runs on the original pool; the count drops in finally, so a task
                // that throws also counts as done.
                pool.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            task.run();
                        } finally {
                            counter.decrementAndGet();
                        }
                    }
                });
            }
            // Lifecycle calls go straight to the original pool.
            @Override public void shutdown() { pool.shutdown(); }
            @Override public List<Runnable> shutdownNow() { return pool.shutdownNow(); }
            @Override public boolean isShutdown() { return pool.isShutdown(); }
            @Override public boolean isTerminated() { return pool.isTerminated(); }
            @Override public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
                return pool.awaitTermination(timeout, unit);
            }
        });
    }

    /** A phone number no earlier test used. */
    protected static String newPhone() {
        // The result is always 139 plus 8 zero-padded digits: 1234567890123 µs plus 1, mod 10^8,
        // gives 67890124, so 13967890124.
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000L);
    }

    /** Registers a new user on the server and logs in as the login screen does. */
    protected static User registerAndLogin(String phone, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        // Order: ask for a code, read it back from the server, register with it, then log in with
        // phone and password only.
        params.put("type", "typeverificationcode_regist");
        assertTrue(HttpUtil.request(HttpUtil.getBaseUrl() + "/app/pass/vercode", params).success());
        params.remove("type");
        params.put("password", password);
        params.put("verifyCode", server.lastCode(phone, "typeverificationcode_regist"));
        assertTrue(HttpUtil.request(HttpUtil.getBaseUrl() + "/app/pass/reg", params).success());
        params.remove("verifyCode");
        String data = HttpUtil.request(HttpUtil.getBaseUrl() + "/app/pass/login", params).getData();
        // The user is saved locally so screens built later in the test see someone logged in.
        User.setInstance(new Gson().fromJson(data, User.class));
        User.getInstance().saveToLocal();
        return User.getInstance();
    }

    protected static User registerAndLogin() {
        return registerAndLogin(newPhone(), "abc12345");
    }

    /** Registers n new users who enter owner's invite code, then logs owner back in; returns the last one's phone. */
    protected static String invite(User owner, int n) {
        // The code is read as the owner before the loop, since each registration below makes the
        // new user current.
        String code = call("/app/user/invitePage", new HashMap<String, String>()).get("inviteCode").getAsString();
        String phone = null;
        for (int i = 0; i < n; i++) {
            phone = newPhone();
            registerAndLogin(phone, "abc12345");
            HashMap<String, String> params = new HashMap<>();
            params.put("inviteCode", code);
            // Each new user enters the code as itself.
            call("/app/pass/addInviteCode", params);
        }
        // The owner is current again on return; the result is null when n is 0.
        User.setInstance(owner);
        owner.saveToLocal();
        return phone;
    }

    /** Asks the server as the app does and returns the reply's data object. */
    protected static JsonObject call(String path, HashMap<String, String> params) {
        // This uses whatever base_url is set now, so it also follows a held or closed address.
        return new Gson().fromJson(HttpUtil.request(HttpUtil.getBaseUrl() + path, params).getData(), JsonObject.class);
    }
}
