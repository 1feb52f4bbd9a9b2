/*
 * A chainable holder for share parameters. Text is sent by the text shares, description is the
 * image source for the image shares, and the listener, when set, receives the outcome through
 * WXEntryActivity. setListener returns void, so it ends a chain.
 */
package com.vallenix.news.wxapi;

public class WxShareTextParams {

  private String text;

  private String description;

  private WxAuthResultListener listener;

  public WxShareTextParams setText(String text) {
    this.text = text;
    return this;
  }

  public String getText() {
    return text;
  }

  public String getDescription() {
    return description;
  }

  public WxShareTextParams setDescription(String description) {
    this.description = description;
    return this;
  }

  public WxAuthResultListener getListener() {
    return listener;
  }

  public void setListener(WxAuthResultListener listener) {
    this.listener = listener;
  }
}
