/*
 * WebViewClient that decides for each link whether the same WebView, an external app or nothing
 * handles it, and cancels any load whose SSL certificate check fails. shouldOverrideUrlLoading
 * returns true on every path, so the WebView never navigates on its own; HTTP(S) links are
 * reloaded explicitly through loadUrl.
 */
package com.vallenix.news.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideWebViewClient extends WebViewClient {

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("wtai://wp/mc;")) {
            try {
                url = url.replace("wtai://wp/mc;", "tel:");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("mqqwpa") || url.startsWith("tencent://") || url.startsWith("mailto")
                || url.startsWith("http://wapp.baidu.com")) {
            // 交给外部应用处理
            try {
                // If starting the app fails, for example when no app matches, the error is printed
                // and the link is still consumed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (url.contains("www.doudou.com/?index")) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);

            return true;
        }

        else if(url.startsWith("tbfrs://")||url.startsWith("wvjbscheme://")){

            // These schemes are consumed with no action, so the page cannot navigate to them.
            return  true;
        }

        else if (url.startsWith("http:") || url.startsWith("https:")) {

            // HTTP(S) links are loaded into the same WebView, so web navigation stays inside the
            // app.
            view.loadUrl(url);
            return true;

        }
        // Every other scheme is consumed as well, without being handled.
        return true;
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时取消加载
        handler.cancel();
    }
}
