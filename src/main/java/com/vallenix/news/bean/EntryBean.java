/*
 * Banner entry data that turns itself into an activity intent according to its type.
 */
package com.vallenix.news.bean;

import android.content.Context;
import android.content.Intent;

import com.vallenix.news.webview.MyWebview;

public class EntryBean {

    public String type; // 类型
    public String image_url; // 图片地址
    public String link_url; // 链接

    public Intent getLaunchIntent(Context context) {
        // Only the webview type yields an intent, which opens link_url; other types, including
        // null, give null.
        if (WEBVIEW.equals(type)) {
            return MyWebview.startWithExtras(context, null, link_url, "normaltype", "");
        }
        return null;
    }

    public static final String WEBVIEW = "webview";
}
