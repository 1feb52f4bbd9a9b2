/*
 * A plain holder for a link share. The url is the page, title and description fill the message,
 * imageUrl is loaded as the 90-pixel thumbnail, and the listener, when set, receives the outcome
 * through WXEntryActivity.
 */
package com.vallenix.news.wxapi;

public class WxShareUrlParams {

  private String title;

  private String description;

  private String url;

  private String imageUrl;

  /**
   * Left null, the share still goes out, but registerListener skips it and the response only shows
   * a toast.
   */
  private WxAuthResultListener listener;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public WxAuthResultListener getListener() {
    return listener;
  }

  public void setListener(WxAuthResultListener listener) {
    this.listener = listener;
  }
}
