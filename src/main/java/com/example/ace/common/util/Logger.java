/*
 * Logs to Android logcat under the tag ace at info, debug and error levels.
 */
package com.example.ace.common.util;

import android.util.Log;

/**
 * Writes to logcat under one tag.
 */
public class Logger {

    private static final String TAG = "ace";

    public static void log(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(Throwable e) {
        // The message is the throwable's text, with its stack trace attached.
        Log.e(TAG, String.valueOf(e), e);
    }
}
