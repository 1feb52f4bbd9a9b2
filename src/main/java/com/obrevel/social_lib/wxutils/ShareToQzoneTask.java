/*
 * Runnable that TencentUtil.shareToQzone posts to the main handler. It passes the prepared bundle
 * and listener to the shared Tencent instance's shareToQzone and, unlike the Publish tasks, does
 * not catch exceptions.
 */
package com.obrevel.social_lib.wxutils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;

final class ShareToQzoneTask implements Runnable {
    final Activity activity;
    final Bundle bundle;
    final IUiListener listener;

    ShareToQzoneTask(Activity activity, Bundle bundle, IUiListener listener) {
        this.activity = activity;
        this.bundle = bundle;
        this.listener = listener;
    }

    @Override
    public void run() {
        TencentUtil.getTencentInstance(activity).shareToQzone(activity, bundle, listener);
    }
}
