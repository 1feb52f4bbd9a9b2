/*
 * Worker thread that prepares an image share to Qzone. It has the ImageLoader load the image at
 * THUMB_SIZE by THUMB_SIZE and then looks up its local file path. If a path exists, it posts a
 * PublishToQzoneTask carrying the bundle to the main handler, which calls publishToQzone.
 */
package com.obrevel.social_lib.wxutils;

import android.app.Activity;
import android.os.Bundle;

import com.ff.imgloader.ImageLoader;
import com.example.ace.common.app.AppContext;
import com.tencent.tauth.IUiListener;

import java.util.ArrayList;

final class ShareImageToQzoneTask extends Thread {
    final String imageUrl;
    final String appName;
    final Activity activity;
    final IUiListener listener;

    ShareImageToQzoneTask(String imageUrl, String appName, Activity activity, IUiListener listener) {
        this.imageUrl = imageUrl;
        this.appName = appName;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().loadImageFromDiskThenInternet(imageUrl, TencentUtil.THUMB_SIZE, TencentUtil.THUMB_SIZE, false);
        String localImageUrl = ImageLoader.getLocalImageFilePath(imageUrl);
        // With no local file, nothing is posted and no share starts.
        if (localImageUrl != null) {
            Bundle params = new Bundle();
            params.putInt("req_type", 3);
            params.putString("appName", appName);
            ArrayList<String> localImageUrls = new ArrayList<>();
            localImageUrls.add(localImageUrl);
            // The local path goes in as a one-element list under the imageUrl key, not as a single
            // string.
            params.putStringArrayList("imageUrl", localImageUrls);
            //发布到空间
            AppContext.getInstance().getMainHandler().post(new PublishToQzoneTask(this, params));
        }
    }
}
