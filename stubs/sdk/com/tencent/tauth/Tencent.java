// Stand-in for QQ's SDK entry point (com.tencent.tauth.Tencent), written from this app's callers.
// It plays the QQ app's part: a share is answered on the main thread as QQ answers after a share.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

public class Tencent {

    final String appId;
    final Context context;

    Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** Share to a QQ chat: req_type 5 needs an existing "imageLocalUrl", others a "targetUrl". */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // The activity is ignored and nothing is launched, unlike the SDK, which opens QQ and
        // reports the result back through the activity.
        String error = params == null ? "no params"
                : params.getInt("req_type", 1) == 5 ? checkFile(params.getString("imageLocalUrl"))
                : params.getString("targetUrl") == null ? "no targetUrl" : null;
        answer(listener, error);
    }

    /** Share a link to Qzone: needs a "targetUrl". */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, params == null ? "no params"
                : params.getString("targetUrl") == null ? "no targetUrl" : null);
    }

    /** Publish local images to Qzone: every path in the "imageUrl" list must exist. */
    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        ArrayList<String> images = params == null ? null : params.getStringArrayList("imageUrl");
        String error = images == null || images.isEmpty() ? "no imageUrl" : null;
        for (int i = 0; error == null && i < images.size(); i++) {
            error = checkFile(images.get(i));
        }
        answer(listener, error);
    }

    static String checkFile(String path) {
        return path != null && new File(path).isFile() ? null : "image not found: " + path;
    }

    /** Calls the listener on the main thread: onComplete({"ret":0}) or onError(-6, message). */
    static void answer(final IUiListener listener, final String error) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (error != null) {
                    listener.onError(new UiError(-6, error));
                    return;
                }
                JSONObject ok = new JSONObject();
                try {
                    ok.put("ret", 0);
                } catch (Exception ignored) {
                }
                listener.onComplete(ok);
            }
        });
    }
}
