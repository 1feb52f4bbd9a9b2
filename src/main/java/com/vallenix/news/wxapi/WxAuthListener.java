/*
 * Bridges a login response to account binding. Success runs a WxBindTask on the shared executor,
 * because that task makes a network call. Cancel and failure do nothing, so the callback is never
 * invoked for them.
 */
package com.vallenix.news.wxapi;

import android.content.Context;

import com.example.ace.common.app.AppContext;
import com.tencent.mm.sdk.modelbase.BaseResp;

final class WxAuthListener implements WxAuthResultListener {

  final Context context;
  final WxBindCallback callback;

  WxAuthListener(Context context, WxBindCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void onSuccess(BaseResp resp) {
    AppContext.getInstance().getExecutor().execute(new WxBindTask(this,resp));
  }

  @Override public void onCancel() {

  }

  @Override public void onFail() {

  }
}
