/*
 * Builds each toast in a ToastTask and runs it on the main thread, directly when the caller is
 * already there and through AppContext's main handler otherwise.
 */
package com.example.ace.common.util;

import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.example.ace.common.app.AppContext;

/**
 * Toasts from any thread; they are shown on the main thread.
 */
public class ToastUtil {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * duration goes to Toast.makeText as is, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void show(String msg, int duration) {
        runOnMain(new ToastTask(msg, duration, false));
    }

    /**
     * A short toast in the middle of the screen.
     */
    public static void showHint(String msg) {
        runOnMain(new ToastTask(msg, Toast.LENGTH_SHORT, true));
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else AppContext.getInstance().getMainHandler().post(task);
    }

    private static class ToastTask implements Runnable {
        final String msg;
        final int duration;
        final boolean center;

        ToastTask(String msg, int duration, boolean center) {
            this.msg = msg;
            this.duration = duration;
            this.center = center;
        }

        @Override
        public void run() {
            // Uses the application context, so a toast holds no screen and can still show after
            // the calling screen closes.
            Toast toast = Toast.makeText(AppContext.getInstance().getContext(), msg, duration);
            // Centre gravity with zero offsets puts the hint in the screen's middle; other toasts
            // keep the system's default position.
            if (center) toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
