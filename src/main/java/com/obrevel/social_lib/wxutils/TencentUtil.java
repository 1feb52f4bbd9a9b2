/*
 * Static entry points for sharing to QQ and Qzone through the Tencent SDK. Link shares build their
 * parameter bundle on the caller's thread and post a task to the app's main handler, which then
 * calls the SDK on the main thread. Image shares first start a worker thread that fetches the
 * image and then posts a publish task. The tasks reach the SDK through getTencentInstance, which
 * keeps one instance for the process.
 */
package com.obrevel.social_lib.wxutils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.example.ace.common.app.AppContext;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

@Keep
public class TencentUtil {
    //qq登录的appid
    public static String mAppid = "YOUR_QQ_APP_ID";
    private static Tencent mTencent;
    private static final String APP_NAME = "豆豆看点";
    public static final int SHARE_TO_QQ = 4;
    public static final int SHARE_TO_QQ_ZONE = 3;
    static final int THUMB_SIZE = 150;

    /**
     * The first call creates the instance from mAppid and whatever context it receives. Later
     * calls return that same instance and ignore their context argument.
     */
    public static Tencent getTencentInstance(Context context) {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(mAppid,context);
        }
        return mTencent;
    }

    /**
     * Same as the full overload with a null listener.
     */
    public static void shareUrlType(Activity activity, int shareType, String title, String summary, String targetUrl, String imageUrl, String appName, String extra) {
        shareUrlType(activity, shareType, title, summary, targetUrl, imageUrl, appName, extra, null);
    }

    /**
     * shareType picks the target. SHARE_TO_QQ (4) shares the link to QQ, and SHARE_TO_QQ_ZONE (3)
     * wraps imageUrl in a one-element list and shares it to Qzone. Any other value does nothing.
     */
    public static void shareUrlType(Activity activity, int shareType, String title, String summary, String targetUrl, String imageUrl, String appName, String extra, IUiListener listener) {
        if (shareType == SHARE_TO_QQ) {
            shareToQQ(title, summary, targetUrl, imageUrl, appName, activity, listener);
        } else if (shareType == SHARE_TO_QQ_ZONE) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imageUrl);
            shareToQzone(title, summary, targetUrl, imageUrls, activity, listener);
        }
    }

    /**
     * Builds the bundle on the caller's thread and defers the SDK call to the main handler, so the
     * method returns before the share starts.
     */
    public static void shareToQQ(String title,String message,String targetUrl,String imageUrl,final String appName,final Activity activity,IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary",  message);
        params.putString("targetUrl",  targetUrl);
        params.putString("imageUrl", imageUrl);
        params.putString("appName",  appName);
        AppContext.getInstance().getMainHandler().post(new ShareToQQTask(activity, params, listener));
    }

    /**
     * Like shareToQQ, but takes a list of image URLs and puts no appName into the bundle.
     */
    private static void shareToQzone(String title, String content, String url, ArrayList<String> imageUrls, Activity activity, IUiListener listener) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary",  content);
        params.putString("targetUrl", url);
        params.putStringArrayList("imageUrl", imageUrls);
        AppContext.getInstance().getMainHandler().post(new ShareToQzoneTask(activity, params, listener));
    }

    public static void shareImageType(Activity activity, IUiListener listener) {
    }

    /**
     * Starts a new thread for each call, so the image is fetched off the calling thread before the
     * bundle is built.
     */
    private static void shareImageToQzone(final String url, final String title, final Activity activity, final IUiListener listener) {
        new ShareImageToQzoneTask(url, title, activity, listener).start();
    }

    /**
     * title is handed to the task as its appName.
     */
    private static void shareQRCodeMarkImageToQQ(final String imageBase64, final String title, final Activity activity, final IUiListener listener) {
        new ShareQRCodeToQQTask(title, activity, listener).start();
    }
    private static void shareQRCodeMarkImageToQzone(final String imageBase64, final String title, final Activity activity, final IUiListener listener) {
        new ShareQRCodeToQzoneTask(title, activity, listener).start();
    }

    private static void shareImageToQQ(final String url, final String title, final Activity activity, final IUiListener listener) {
        new ShareImageToQQTask(url, title, activity, listener).start();
    }

}
