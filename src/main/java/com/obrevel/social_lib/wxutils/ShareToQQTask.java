/*
 * Runnable that TencentUtil.shareToQQ posts to the main handler. It passes the prepared bundle and
 * listener to the shared Tencent instance's shareToQQ and, unlike the Publish tasks, lets
 * exceptions propagate.
 */
package com.obrevel.social_lib.wxutils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;

final class ShareToQQTask implements Runnable {
    final Activity activity;
    final Bundle bundle;
    final IUiListener listener;

    ShareToQQTask(Activity activity, Bundle bundle, IUiListener listener) {
        this.activity = activity;
        this.bundle = bundle;
        this.listener = listener;
    }

    @Override
    public void run() {
        TencentUtil.getTencentInstance(activity).shareToQQ(activity, bundle, listener);
    }
}
