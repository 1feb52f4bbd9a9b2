package com.vallenix.news.wxapi;

import com.example.ace.common.bean.HttpResponseBean;

/**
 * Posted to the app handler, so the bind callback may touch the caller's views.
 */
final class WxBindResultTask implements Runnable {

  final WxBindCallback callback;
  final HttpResponseBean result;

  WxBindResultTask(WxBindCallback callback, HttpResponseBean result) {
    this.callback = callback;
    this.result = result;
  }

  /**
   * The result is passed on unchanged, and the callback must not be null.
   */
  @Override public void run() {
    callback.onBindResult(result);
  }
}
