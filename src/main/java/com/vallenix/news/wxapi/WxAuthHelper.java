/*
 * Starts a WeChat login by sending an auth request for the user-info scope. It stores a
 * WxAuthListener under the request's millisecond transaction, so when the response reaches
 * WXEntryActivity, account binding starts and its result reaches the callback.
 */
package com.vallenix.news.wxapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxAuthHelper {

  public static void loginWithWeChat(Context context,WxBindCallback callback) {
    final IWXAPI api = WXAPIFactory.createWXAPI(context, WXEntryActivity.appId);

    // send oauth request
    final SendAuth.Req req = new SendAuth.Req();

    req.transaction = "" + System.currentTimeMillis();

    req.scope = "snsapi_userinfo";
    req.state = "key";

    WXEntryActivity.registerListener(req.transaction, new WxAuthListener(context,callback));

    api.sendReq(req);
  }
}
