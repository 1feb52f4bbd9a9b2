/*
 * Outcome callbacks that WXEntryActivity invokes once per response, chosen by the response's error
 * code.
 */
package com.vallenix.news.wxapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface WxAuthResultListener {

  void onSuccess(BaseResp resp);

  void onCancel();

  void onFail();
}
