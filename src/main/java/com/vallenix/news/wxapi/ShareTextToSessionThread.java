/*
 * Sends plain text to a WeChat chat from a background thread. The same text fills both the text
 * object and the message description, and the caller's listener is stored under the request's
 * transaction so WXEntryActivity can report the outcome.
 */
package com.vallenix.news.wxapi;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

final class ShareTextToSessionThread extends Thread {

  final Context context;
  final WxShareTextParams params;

  ShareTextToSessionThread(Context context, WxShareTextParams params) {
    this.context = context;
    this.params = params;
  }

  @Override public void run() {
    // Each share creates and registers its own API instance with WXEntryActivity's appId, so that
    // class's static setup runs first.
    IWXAPI api = WXAPIFactory.createWXAPI(context, WXEntryActivity.appId);
    api.registerApp(WXEntryActivity.appId);

    // 初始化一个WXTextObject对象
    WXTextObject textObj = new WXTextObject();
    textObj.text = params.getText();

    // 用WXTextObject对象初始化一个WXMediaMessage对象
    WXMediaMessage msg = new WXMediaMessage();
    msg.description = params.getText();
    msg.mediaObject = textObj;

    // 构造一个Req
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = "" + SystemClock.uptimeMillis();
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    // Stored before sendReq, so the listener is in place before any response can arrive. A null
    // listener is simply skipped.
    WXEntryActivity.registerListener(req.transaction, params.getListener());
    // 调用api接口发送数据到微信
    api.sendReq(req);
  }
}
