/*
 * Loads the url extra of its launching intent into a WebView set up with the shared defaults and
 * the JavaScript bridge, using the webview_no_head layout. reload runs on create and on each new
 * intent, and it reads the url from the current intent. Without a needRefresh field, the bridge's
 * reloadOnResume does nothing for this screen.
 */
package com.vallenix.news.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.vallenix.news.R;
import com.example.ace.common.base.BaseActivity;

public class WebViewNoHead extends BaseActivity implements View.OnClickListener {
    WebView webView;
    ProgressBar progressBar;

	private String url;

	public static void start(Context context, String url) {
        Intent i = new Intent(context, WebViewNoHead.class);
        // Putting the url extra keeps getExtras() non-null for getUrl.
        i.putExtra("url", url);
        context.startActivity(i);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_no_head);
        webView = (WebView) findViewById(R.id.wv);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        WebViewSetup.applyDefaults(this, webView, progressBar);
        WebViewSetup.addJsBridge(this, webView);
        reload();
    }

    public void reload() {
        loadUrl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent first is what lets reload pick up the new url.
        setIntent(intent);
        reload();
    }

    public void loadUrl() {
        url = getUrl();
        // With no url extra nothing is loaded and the current page stays.
        if (url != null) webView.loadUrl(url);
    }

    public String getUrl() {
        return getIntent().getExtras().getString("url");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; default key handling runs only when that
        // history is empty.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_left:
                finish();
                break;
            default:
                break;
        }
    }
}
