package com.example.ace.common.util;

/**
 * Events of a countdown, on the main thread.
 */
public interface CountDownCallback {

    /**
     * Comes before the first onTick.
     */
    void onStart();

    void onTick(long millisUntilFinished);

    void onFinish();
}
