package com.example.ace.common.custom_view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.ace.common.util.CountDownCallback;

/**
 * A TextView that runs one countdown at a time and reports it to a callback; start on the main
 * thread.
 */
public class CountDownTextView extends TextView {

    /**
     * The running timer, or null when none runs.
     */
    CountDownTimer timer;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Cancels a running countdown, calls onStart, then onTick every interval and onFinish at the
     * end.
     */
    public void start(long millisInFuture, long intervalMs, CountDownCallback callback) {
        // Cancelling first stops an earlier timer from calling its callback again.
        cancel();
        callback.onStart();
        // CountDownTimer.start returns the timer itself, which is kept so cancel can stop it.
        timer = new Timer(millisInFuture, intervalMs, callback).start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Static, so it holds the callback but not the view.
     */
    static class Timer extends CountDownTimer {
        final CountDownCallback callback;

        Timer(long millisInFuture, long intervalMs, CountDownCallback callback) {
            super(millisInFuture, intervalMs);
            this.callback = callback;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            callback.onTick(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            callback.onFinish();
        }
    }
}
