package com.example.ace.common.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Application-wide context, background executor and main-thread handler. The application calls
 * init once at start.
 */
public class AppContext {

    /**
     * Null until init runs, so every helper that reaches AppContext needs init to have been called
     * first.
     */
    private static AppContext instance;

    private final Context context;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppContext(Context context) {
        // Keeps the application context rather than the one passed in, so the instance never holds
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new AppContext(context);
    }

    public static AppContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Runs the blocking requests off the main thread.
     */
    public ExecutorService getExecutor() {
        return executor;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
