/*
 * Main-thread step of an image share to Qzone. It passes the bundle and the owner task's activity
 * and listener to publishToQzone, printing and swallowing any exception.
 */
package com.obrevel.social_lib.wxutils;

import android.os.Bundle;

class PublishToQzoneTask implements Runnable {
    final ShareImageToQzoneTask owner;
    final Bundle bundle;

    PublishToQzoneTask(ShareImageToQzoneTask owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        try {
            TencentUtil.getTencentInstance(owner.activity).publishToQzone(owner.activity, bundle, owner.listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
