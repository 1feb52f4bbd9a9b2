/*
 * Binds a WeChat login on a worker thread. It sends the auth code from the login response to the
 * bind endpoint and, when the call succeeds, stores the returned nickname and avatar URL on the
 * local user and saves it. It then posts the result to the main thread for the callback.
 */
package com.vallenix.news.wxapi;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.bean.User;
import com.example.ace.common.http.HttpUtil;
import com.example.ace.common.util.LoadingDialog;
import com.example.ace.common.util.Logger;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class WxBindTask implements Runnable {

  final WxAuthListener listener;
  final BaseResp resp;

  WxBindTask(WxAuthListener listener, BaseResp resp) {
    this.listener = listener;
    this.resp = resp;
  }

  @Override public void run() {
    LoadingDialog.show(listener.context);
    // The cast holds only for responses to login requests, which is the only path WxAuthHelper
    // registers.
    final SendAuth.Resp authResp = (SendAuth.Resp) resp;
    Logger.log(authResp.errCode + " ");
    HashMap<String, String> params = new HashMap<>();
    params.put("code", authResp.code);
    HttpResponseBean result = HttpUtil.post(HttpUtil.getBaseUrl() + "/app/user/weixinBind", params);
    if (result.success()) {

      try {
        Logger.log(result.getData());
        JSONObject json = new JSONObject(result.getData());
        // optString gives an empty string for a missing field. Malformed JSON skips the profile
        // update, but the successful result still reaches the callback.
        User.getInstance().setName(json.optString("nickname"));
        User.getInstance().setAvatar(json.optString("headimgurl"));
        User.getInstance().saveToLocal();
        Logger.log(User.getInstance().getName());
      } catch (JSONException e) {
      }
    }

    // Called on failure too, with the unsuccessful result, on the main thread.
    AppContext.getInstance().getMainHandler().post(new WxBindResultTask(listener.callback, result));
    // Posted after the callback, so it runs after it.
    LoadingDialog.dismiss();
  }
}
