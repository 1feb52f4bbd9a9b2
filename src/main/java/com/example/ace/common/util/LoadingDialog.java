/*
 * Keeps at most one ProgressDialog in a static field and routes each show or dismiss through the
 * main thread, running it at once when already there and posting it to AppContext's main handler
 * otherwise. Showing first dismisses any current dialog.
 */
package com.example.ace.common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

import com.example.ace.common.app.AppContext;

/**
 * One progress dialog at a time; show and dismiss may be called from any thread.
 */
public class LoadingDialog {

    /**
     * Only touched on the main thread, which keeps the single-dialog rule without locking.
     */
    private static ProgressDialog dialog;

    public static void show(Context context) {
        runOnMain(new ShowTask(context));
    }

    public static void dismiss() {
        runOnMain(new DismissTask());
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else AppContext.getInstance().getMainHandler().post(task);
    }

    private static class ShowTask implements Runnable {
        final Context context;

        ShowTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // Closes the previous dialog first so two never stack.
            new DismissTask().run();
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            // A touch outside does not close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private static class DismissTask implements Runnable {
        @Override
        public void run() {
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (RuntimeException e) {
                    // The screen that showed it is gone, and its window with it.
                }
                // Cleared even when dismiss threw, so the next show starts fresh.
                dialog = null;
            }
        }
    }
}
