/*
 * Handler that passes each message to an owner it holds only weakly; once the owner is collected,
 * messages are dropped.
 */
package com.vallenix.news.banner;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SafeHandler<T extends SafeHandler.MessageListener> extends Handler {

    public interface MessageListener {
        void onMessage(Message msg);
    }

    WeakReference<T> ownerRef;

    /**
     * Uses the default Handler constructor, so it is bound to the creating thread's looper.
     */
    public SafeHandler(T owner) {
        this.ownerRef = new WeakReference<T>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T owner = this.ownerRef.get();
        if (owner != null) {
            owner.onMessage(msg);
        }
    }
}
