/*
 * Starts a fresh background thread for each WeChat share, with one entry point per content type
 * and scene. It also holds the thumbnail size and helpers for encoding bitmaps and checking
 * whether WeChat is installed.
 */
package com.vallenix.news.wxapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.support.annotation.Keep;

import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

@Keep public class WXUtil {

  /**
   * Thumbnail side length in pixels. Image shares scale to it, and link shares load their
   * thumbnail at it.
   */
  static final int THUMB_SIZE = 90;

  public static void shareTextToTimeline(Context context,WxShareTextParams params) {
    new ShareTextToTimelineThread(context, params).start();
  }

  public static void shareTextToSession(Context context,WxShareTextParams params) {
    new ShareTextToSessionThread(context, params).start();
  }

  public static void shareUrlToSession(Context context,WxShareUrlParams params) {
    new ShareUrlToSessionThread(context, params).start();
  }

  public static void shareUrlToTimeline(Context context,WxShareUrlParams params) {
    new ShareUrlToTimelineThread(context, params).start();
  }

  public static void shareTextImageToTimelineWithoutSDK(Context context,WxShareTextParams params) {
    new ShareTextImageToTimelineThread(context,params).start();
  }

  public static void shareImageToTimeline(Context context,WxShareTextParams params) {
    // The image threads take params before context, which is the reverse of the text and link
    // threads.
    new ShareImageToTimelineThread(params,context).start();
  }

  public static void shareImageToSession(Context context,WxShareTextParams params) {
    new ShareImageToSessionThread(params,context).start();
  }

  private static void shareQRCodeMarkImageToWX(IWXAPI api, String title, String imagePath) {
    new ShareQRCodeMarkImageThread(imagePath,api).start();
  }

  /**
   * Encodes the bitmap as PNG, where the quality argument has no effect, and returns the bytes. A
   * null bitmap gives null. With needRecycle the bitmap is recycled after compressing, so callers
   * must not touch it afterwards.
   */
  static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
    if (bmp == null) return null;
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
    if (needRecycle) {
      bmp.recycle();
    }

    byte[] result = output.toByteArray();
    try {
      output.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  static boolean isInstalledWeChat(Context context){
    PackageInfo info = null;
    try {
      // getPackageInfo throws when the package is absent. The catch leaves info null, so the
      // method returns false.
      info = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
    } catch (Exception e) {
    }
    return info != null;
  }

}
