/*
 * Activity that loads a news page from the intent's id and url extras and shows a reading reward.
 * The bridge's countDown reaches startCountDown; when CountDownManager runs the task,
 * CountDownRunnable requests the reward and CountDownCallback passes it to showReward, which fades
 * a banner. The timer is cancelled on stop, on destroy, on header back and on back with no page
 * history. needRefresh is static, so all instances share it.
 */
package com.vallenix.news.webview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.share.SharePopup;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.util.CountDownManager;
import com.example.ace.common.util.Logger;
import com.example.ace.common.util.StringUtils;
import com.example.ace.common.util.ToastUtil;

public class NewsWebView extends BaseActivity implements View.OnClickListener {

    WebView webView;
    ProgressBar progressBar;
    public static boolean needRefresh;

    private String currentUrl;

    /**
     * Starts the activity at once; all four extras are put, so the getters below find a non-null
     * Bundle.
     */
    public static void start(Context context, String id, String url, String shareText, String shareImage) {
        Intent i = new Intent(context, NewsWebView.class);
        i.putExtra("id", id);
        i.putExtra("url", url);
        i.putExtra("shareText", shareText);
        i.putExtra("shareImage", shareImage);
        context.startActivity(i);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_webview);
        webView = (WebView) findViewById(R.id.wv);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        WebViewSetup.applyDefaults(this, webView, progressBar);
        WebViewSetup.addJsBridge(this, webView);
        loadFromIntent();
    }

    /**
     * Assigned by NewsWebView_ViewBinding rather than findViewById; showReward and the animator
     * listeners depend on them.
     */
    @BindView(R.id.layout_reward)
    View layout_reward;
    @BindView(R.id.tv_reward)
    TextView tv_reward;

    /**
     * 开始阅读计时
     *
     * @param time 阅读时长
     */
    public void startCountDown(final int time) {
        Logger.log(getId() + " countDown " + time);
        // The key joins "read" and the id, so for example id "42" gives "read42"; each article
        // gets its own timer, and cancelCountDown can find it by the same key.
        CountDownManager.start(new CountDownManager.Task("read" + getId(), time, new CountDownRunnable(this)));
    }

    public void cancelCountDown() {
        Logger.log(getId() + " cancelCountDown ");
        CountDownManager.cancel("read" + getId());
    }

    void showReward(String reward) {
        tv_reward.setText("+" + reward + "金币");
        // Keyframes 1, 1, 0 keep the banner opaque for about the first half of the 4000 ms run and
        // fade it to 0 in the second half; RewardAnimatorUpdateListener applies each value as
        // alpha, and RewardAnimatorListener hides the banner at the end.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 1, 0);
        animator.setDuration(4000);
        animator.addListener(new RewardAnimatorListener(this));
        animator.addUpdateListener(new RewardAnimatorUpdateListener(this));
        animator.start();
    }

    final void hideReward() {
        layout_reward.setAlpha(0f);
    }

    public void loadFromIntent() {
        loadUrl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        needRefresh = false;
        loadFromIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Not reset after reloading, so each later resume reloads until a new intent clears it.
        if (needRefresh) loadUrl();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the screen cancels this article's reading timer.
        cancelCountDown();
    }

    public void loadUrl() {
        currentUrl = getUrl();
        if (currentUrl != null) webView.loadUrl(currentUrl);
    }

    public String getId() {
        return getIntent().getExtras().getString("id");
    }

    public String getUrl() {
        return getIntent().getExtras().getString("url");
    }

    public String getShareText() {
        return getIntent().getExtras().getString("shareText");
    }

    public String getShareImage() {
        return getIntent().getExtras().getString("shareImage");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelCountDown();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountDown();
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_left:
                cancelCountDown();
                finish();
                break;
            case R.id.container_right:
                // Sharing needs non-empty shareText; the popup gets the id, text and image and
                // opens at the bottom of the WebView, otherwise a toast reports empty content.
                if (!StringUtils.isEmpty(getShareText()))
                    new SharePopup(this)
                            .setNewsId(getId())
                            .setShareText(getShareText())
                            .setShareImage(getShareImage())
                            .showAtLocation(webView, Gravity.BOTTOM, 0, 0);
                else ToastUtil.show("分享出错了,内容为空");
                break;
            default:
                break;
        }
    }
}
