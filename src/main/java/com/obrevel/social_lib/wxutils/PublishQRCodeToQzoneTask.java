/*
 * Main-thread step of a QR-code share to Qzone. It passes the bundle and the owner task's activity
 * and listener to publishToQzone, printing and swallowing any exception.
 */
package com.obrevel.social_lib.wxutils;

import android.os.Bundle;

class PublishQRCodeToQzoneTask implements Runnable {
    final ShareQRCodeToQzoneTask owner;
    final Bundle bundle;

    PublishQRCodeToQzoneTask(ShareQRCodeToQzoneTask owner, Bundle bundle) {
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
