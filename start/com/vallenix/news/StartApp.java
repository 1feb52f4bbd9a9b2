/*
 * Prints what the main tab shows after a normal start, for inspection by eye: nothing is asserted.
 * The base_url preference and the phone state are set before Welcome is built, so the app reads
 * them from its first step.
 */
package com.vallenix.news;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.news.maintab.MainTabActivity;
import com.vallenix.news.splash.Welcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would, with Robolectric as the host: the stand-in server runs, the
 * phone permission is granted and a device id set, the launcher Welcome routes to the main tab
 * after its 1 s delay, and the main tab's visible texts and a PNG of its window are printed.
 * Run it with: mvn -o -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes the value at once, so it is already stored when Welcome starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("base_url", server.baseUrl()).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(TelephonyManager.class)).setDeviceId("866123045678901");

        Robolectric.buildActivity(Welcome.class).setup();
        // One second of fake time lets Welcome's delayed routing run; if it started nothing,
        // `next` is null and the next line throws.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("Welcome routed to " + next.getComponent().getClassName());
        // Built from Welcome's own intent, so any extras it passed reach the main tab.
        Activity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();

        View root = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen texts:" + texts);
        // The decor view's size comes from the layout done during setup; createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs lets the write succeed on a clean
        // build.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-app.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: target/start-app.png");
        server.stop();
    }

    /**
     * Walks the tree depth first, skipping any view that is not VISIBLE along with all of its
     * children. Each non-empty text is appended as " [text]".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
