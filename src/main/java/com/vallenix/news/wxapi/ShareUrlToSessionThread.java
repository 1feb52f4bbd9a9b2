/*
 * Shares a web link to a WeChat chat from a background thread. Title and description fill the
 * message, and a thumbnail is loaded at 90 by 90 from the image URL. The listener is stored under
 * the request's transaction, here wall-clock milliseconds, before the request goes out.
 */
package com.vallenix.news.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.ff.imgloader.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

final class ShareUrlToSessionThread extends Thread {

  final Context context;
  final WxShareUrlParams params;

  ShareUrlToSessionThread(Context context, WxShareUrlParams params) {
    this.context = context;
    this.params = params;
  }

  @Override public void run() {
    IWXAPI api = WXAPIFactory.createWXAPI(context, WXEntryActivity.appId);
    api.registerApp(WXEntryActivity.appId);

    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = params.getUrl();
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = params.getTitle();
    msg.description = params.getDescription();
    // If the thumbnail fails to load, bmpToByteArray returns null and the link is sent without
    // thumbnail data. The loaded bitmap is recycled after encoding.
    Bitmap thumb = ImageLoader.getInstance().loadImageFromDiskThenInternet(params.getImageUrl(), WXUtil.THUMB_SIZE, WXUtil.THUMB_SIZE, false);
    msg.thumbData = WXUtil.bmpToByteArray(thumb, true);

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = "" + System.currentTimeMillis();
    WXEntryActivity.registerListener(req.transaction, params.getListener());
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    api.sendReq(req);
  }
}
