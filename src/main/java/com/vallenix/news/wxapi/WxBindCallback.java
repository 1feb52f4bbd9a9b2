/*
 * Receives the bind request's result through a WxBindResultTask posted to the main handler.
 */
package com.vallenix.news.wxapi;

import com.example.ace.common.bean.HttpResponseBean;

public interface WxBindCallback {

  void onBindResult(HttpResponseBean result);
}
