/*
 * Thread holding the app name, activity and listener for a QR-code image share to QQ. Its run
 * method either posts a PublishQRCodeToQQTask with a prepared bundle to the main handler, or shows
 * a toast. The toast says the image could not be obtained and asks the user to make sure there is
 * enough memory and retry.
 */
package com.obrevel.social_lib.wxutils;

import android.app.Activity;
import android.os.Bundle;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.ToastUtil;
import com.tencent.tauth.IUiListener;

final class ShareQRCodeToQQTask extends Thread {
    final String appName;
    final Activity activity;
    final IUiListener listener;

    ShareQRCodeToQQTask(String appName, Activity activity, IUiListener listener) {
        this.appName = appName;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean success = false;
        if (success) {
            Bundle params = new Bundle();
            params.putString("imageLocalUrl", null);
            params.putString("appName", appName);
            params.putInt("req_type", 5);
            AppContext.getInstance().getMainHandler().post(new PublishQRCodeToQQTask(this, params));
        } else {
            ToastUtil.show("获取图片失败，请确认内存足够后重试");
        }
    }
}
