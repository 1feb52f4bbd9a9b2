/*
 * Shares an image to the WeChat timeline from a background thread, through the same steps as the
 * session image share. The bitmap comes from disk or the network at full width, and a 90-pixel
 * thumbnail goes with it. If loading yields null, the request is never built and the listener is
 * never stored.
 */
package com.vallenix.news.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import com.ff.imgloader.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

final class ShareImageToTimelineThread extends Thread {

  final WxShareTextParams params;
  final Context context;

  ShareImageToTimelineThread(WxShareTextParams params, Context context) {
    this.params = params;
    this.context = context;
  }

  @Override public void run() {
    // The description field of the params is used as the image source.
    Bitmap image = ImageLoader.getInstance().loadImageFromDiskThenInternet(params.getDescription(), ImageLoader.FULLWIDTH, ImageLoader.FULLWIDTH, false);

    if (image != null) {
      IWXAPI api = WXAPIFactory.createWXAPI(context, WXEntryActivity.appId);
      api.registerApp(WXEntryActivity.appId);

      WXImageObject imgObj = new WXImageObject(image);
      WXMediaMessage msg = new WXMediaMessage();
      msg.mediaObject = imgObj;
      // The scaled copy is recycled after encoding.
      Bitmap thumb = Bitmap.createScaledBitmap(image, WXUtil.THUMB_SIZE, WXUtil.THUMB_SIZE, true);
      msg.thumbData = WXUtil.bmpToByteArray(thumb, true);

      // 构造一个Req
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      // The uptime-based transaction is how WXEntryActivity later matches the response to this
      // listener. A duplicate value overwrites the earlier entry.
      req.transaction = "" + SystemClock.uptimeMillis();
      WXEntryActivity.registerListener(req.transaction, params.getListener());
      req.message = msg;
      // The timeline scene is the only difference from ShareImageToSessionThread.
      req.scene = SendMessageToWX.Req.WXSceneTimeline;
      // 调用api接口发送数据到微信
      api.sendReq(req);
    }
  }
}
