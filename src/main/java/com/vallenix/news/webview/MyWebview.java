/*
 * Activity that loads the URL from its launching intent in a WebView under a header with title,
 * refresh and back buttons. start and startWithExtras only build the Intent for the caller to
 * start. onCreate sets up the views and the WebView before loadIntentData applies the title and
 * button visibility and loads the URL; onNewIntent repeats that for a reused instance. The public
 * needRefresh flag, set by the JavaScript bridge through reflection, makes the following resumes
 * reload the URL.
 */
package com.vallenix.news.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.news.R;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.util.StringUtils;

public class MyWebview extends BaseActivity implements View.OnClickListener {
    WebView webView;
    ProgressBar progressBar;
    ImageView refreshButton;
    TextView titleView;
    ImageView backButton;
    ImageView moreButton;
    ImageView shareButton;
    View contentView;
    AlertDialog dialog;

    private String summary;

    private String title;
    private String url;

    /**
     * Must stay public and keep this name, because JsBridge.reloadOnResume finds it with getField.
     */
    public boolean needRefresh;

    public static Intent start(Context context, String url, String type) {
        return startWithExtras(context, null, url, type, null);
    }

    /**
     * Every extra is put, even null ones, so getExtras() in loadIntentData is non-null for intents
     * built here.
     */
    public static Intent startWithExtras(Context context, String title,
                                         String url, String type, String summary) {
        Intent intent = new Intent(context, MyWebview.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("summary", summary);
        return intent;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadIntentData();
    }

    /**
     * Click handling and the JavaScript bridge are attached before any URL loads.
     */
    public void initViews() {
        contentView = View.inflate(this, R.layout.mywebview, null);
        setContentView(contentView);
        shareButton = (ImageView) findViewById(R.id.btn_share);
        refreshButton = (ImageView) findViewById(R.id.btn_refresh);
        moreButton = (ImageView) findViewById(R.id.btn_more);
        shareButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.maintab_activity_head_middle);
        backButton = (ImageView) findViewById(R.id.maintab_activity_head_left_btn);
        backButton.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.wv);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        WebViewSetup.applyDefaults(this, webView, progressBar);
        WebViewSetup.addJsBridge(this, webView);
    }

    public void loadIntentData() {
        title = getIntent().getExtras().getString("title");
        if (!StringUtils.isEmpty(title))
            titleView.setText(title);
        // The more button is hidden in both branches; only type "activityboardtype" leaves the
        // share button visible.
        if ("activityboardtype".equals(getIntent().getExtras().getString("type"))) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        }
        summary = getIntent().getExtras().getString("summary");
        loadUrl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Cleared before loading the new URL so the onResume that follows does not load it a
        // second time.
        needRefresh = false;
        loadIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Never reset here, so once set, every later resume reloads until onNewIntent clears it.
        if (needRefresh) loadUrl();
    }

    public void loadUrl() {
        // Re-read on each call so a new intent's address is used; a missing url extra loads
        // nothing.
        url = getUrlExtra();
        if (url != null) webView.loadUrl(url);
    }

    public String getUrlExtra() {
        return getIntent().getExtras().getString("url");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; only with no earlier page does the default
        // handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the parent detaches the WebView, and any siblings in that parent, before
        // destroy().
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeAllViews();
            webView.destroy();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only refresh and the header back button act; other clicks do nothing.
        switch (v.getId()) {
            case R.id.btn_refresh:   //刷新按钮
                webView.reload();
                break;
            case R.id.maintab_activity_head_left_btn:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
