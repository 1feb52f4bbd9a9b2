package com.vallenix.news;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.User;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs in-process and base_url points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    private static int phones;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("base_url", server.baseUrl()).commit();
    }

    /** Lets the background requests finish and runs what they post to the main looper. */
    protected static void settle() {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) AppContext.getInstance().getExecutor();
        int quiet = 0;
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // a task just handed to an idle worker counts as active only once that worker runs it
            quiet = executor.getActiveCount() == 0 && executor.getQueue().isEmpty() ? quiet + 1 : 0;
            if (quiet == 2) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A phone number no earlier test used. */
    protected static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000L);
    }

    /** Registers a new user on the server and logs in as the login screen does. */
    protected static User registerAndLogin(String phone, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        params.put("type", "typeverificationcode_regist");
        assertTrue(HttpUtil.request(HttpUtil.getBaseUrl() + "/app/pass/vercode", params).success());
        params.remove("type");
        params.put("password", password);
        params.put("verifyCode", server.lastCode(phone, "typeverificationcode_regist"));
        assertTrue(HttpUtil.request(HttpUtil.getBaseUrl() + "/app/pass/reg", params).success());
        params.remove("verifyCode");
        String data = HttpUtil.request(HttpUtil.getBaseUrl() + "/app/pass/login", params).getData();
        User.setInstance(new Gson().fromJson(data, User.class));
        User.getInstance().saveToLocal();
        return User.getInstance();
    }

    protected static User registerAndLogin() {
        return registerAndLogin(newPhone(), "abc12345");
    }

    /** Asks the server as the app does and returns the reply's data object. */
    protected static JsonObject call(String path, HashMap<String, String> params) {
        return new Gson().fromJson(HttpUtil.request(HttpUtil.getBaseUrl() + path, params).getData(), JsonObject.class);
    }
}
