/*
 * Main-thread step of an image share to QQ. It hands the prepared bundle to the shared Tencent
 * instance along with the owner task's activity and listener, printing and swallowing any
 * exception.
 */
package com.obrevel.social_lib.wxutils;

import android.os.Bundle;

class PublishImageToQQTask implements Runnable {
    final ShareImageToQQTask owner;
    final Bundle bundle;

    PublishImageToQQTask(ShareImageToQQTask owner, Bundle bundle) {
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
