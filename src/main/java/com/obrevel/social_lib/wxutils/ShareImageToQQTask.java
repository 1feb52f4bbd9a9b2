/*
 * Worker thread that prepares an image share to QQ. It has the ImageLoader load the image at
 * THUMB_SIZE by THUMB_SIZE, then looks up the local file path for the URL. If a path exists, it
 * builds the share bundle and posts a PublishImageToQQTask to the main handler, which makes the
 * SDK call.
 */
package com.obrevel.social_lib.wxutils;

import android.app.Activity;
import android.os.Bundle;

import com.ff.imgloader.ImageLoader;
import com.example.ace.common.app.AppContext;
import com.tencent.tauth.IUiListener;

final class ShareImageToQQTask extends Thread {
    final String imageUrl;
    final String appName;
    final Activity activity;
    final IUiListener listener;

    ShareImageToQQTask(String imageUrl, String appName, Activity activity, IUiListener listener) {
        this.imageUrl = imageUrl;
        this.appName = appName;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().loadImageFromDiskThenInternet(imageUrl, TencentUtil.THUMB_SIZE, TencentUtil.THUMB_SIZE, false);
        String localImageUrl = ImageLoader.getLocalImageFilePath(imageUrl);
        // With no local file, run ends without posting anything, so this code starts no share and
        // never invokes the listener.
        if (localImageUrl != null) {
            Bundle params = new Bundle();
            params.putString("imageLocalUrl", localImageUrl);
            params.putString("appName", appName);
            params.putInt("req_type", 5);
            AppContext.getInstance().getMainHandler().post(new PublishImageToQQTask(this, params));
        }
    }
}
