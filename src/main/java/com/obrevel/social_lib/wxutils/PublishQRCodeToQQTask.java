/*
 * Main-thread step of a QR-code share to QQ. It passes the bundle and the owner task's activity
 * and listener to shareToQQ, printing and swallowing any exception.
 */
package com.obrevel.social_lib.wxutils;

import android.os.Bundle;

class PublishQRCodeToQQTask implements Runnable {
    final ShareQRCodeToQQTask owner;
    final Bundle bundle;

    PublishQRCodeToQQTask(ShareQRCodeToQQTask owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        try {
            TencentUtil.getTencentInstance(owner.activity).shareToQQ(owner.activity, bundle, owner.listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
