/*
 * On its own thread, decodes the file into a bitmap, wraps it as an image message with a scaled
 * thumbnail, and sends it as a timeline request; the api's result is not read here.
 */
package com.vallenix.news.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * Shares the image file at imagePath to the timeline through the given api; nothing is sent if
 * the file cannot be decoded.
 */
final class ShareQRCodeMarkImageThread extends Thread {

  final String imagePath;
  final IWXAPI api;

  ShareQRCodeMarkImageThread(String imagePath, IWXAPI api) {
    this.imagePath = imagePath;
    this.api = api;
  }

  @Override public void run() {
    Bitmap image = BitmapFactory.decodeFile(imagePath);

    if (image != null) {
      WXMediaMessage msg = new WXMediaMessage(new WXImageObject(image));
      // The thumbnail is a THUMB_SIZE square copy, so a non-square image is stretched to fit it.
      msg.thumbData = WXUtil.bmpToByteArray(Bitmap.createScaledBitmap(image, WXUtil.THUMB_SIZE, WXUtil.THUMB_SIZE, true), true);

      SendMessageToWX.Req req = new SendMessageToWX.Req();
      // The current uptime in milliseconds, as a string, labels the request's transaction.
      req.transaction = "" + SystemClock.uptimeMillis();
      req.message = msg;
      req.scene = SendMessageToWX.Req.WXSceneTimeline;
      api.sendReq(req);
    }
  }
}
