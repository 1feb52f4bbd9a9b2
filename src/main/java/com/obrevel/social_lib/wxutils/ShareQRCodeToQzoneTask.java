/*
 * Thread holding the app name, activity and listener for a QR-code image share to Qzone. Its run
 * method either posts a PublishQRCodeToQzoneTask to the main handler, with the image path as a
 * one-element list under imageUrl, or shows a toast. The toast says the image could not be
 * obtained and asks the user to check memory and retry.
 */
package com.obrevel.social_lib.wxutils;

import android.app.Activity;
import android.os.Bundle;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.ToastUtil;
import com.tencent.tauth.IUiListener;

import java.util.ArrayList;

final class ShareQRCodeToQzoneTask extends Thread {
    final String appName;
    final Activity activity;
    final IUiListener listener;

    ShareQRCodeToQzoneTask(String appName, Activity activity, IUiListener listener) {
        this.appName = appName;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean success = false;
        if (success) {
            final Bundle params = new Bundle();
            params.putInt("req_type", 3);
            params.putString("appName", appName);
            ArrayList<String> localImageUrls = new ArrayList<>();
            localImageUrls.add(null);
            params.putStringArrayList("imageUrl", localImageUrls);
            AppContext.getInstance().getMainHandler().post(new PublishQRCodeToQzoneTask(this, params));
        } else {
            ToastUtil.show("获取图片失败，请确认内存足够后重试");
        }
    }
}
