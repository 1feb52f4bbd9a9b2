/*
 * Shared WebView configuration for the web activities. applyDefaults installs download, progress
 * and URL handlers and enables JavaScript and DOM storage; addJsBridge then exposes a JsBridge to
 * page scripts as Android, and the activities call both before loading a URL. Bridge methods run
 * on a WebView thread, not the UI thread, and act on the shared User, the hosting activity, the
 * clipboard and ARouter routes.
 */
package com.vallenix.news.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.lang.reflect.Method;

import com.vallenix.news.setting.FeedbackActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.User;
import com.example.ace.common.util.StringUtils;
import com.example.ace.common.util.ToastUtil;

@SuppressLint("JavascriptInterface")
public class WebViewSetup {

	public static void applyDefaults(final Context context, final WebView webView, final ProgressBar progressBar) {
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		webView.setDownloadListener(new ExternalDownloadListener(context));
		webView.setWebChromeClient(new ProgressChromeClient(progressBar));
		webView.setWebViewClient(new UrlOverrideWebViewClient());
		// Any exception from the settings is swallowed, keeping whichever settings were applied
		// before it.
		try {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);

			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			// Every load goes to the network instead of the cache.
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

			webView.getSettings().setUseWideViewPort(true);
		} catch (Exception e) {

		}
	}

	public static void addJsBridge(final Activity activity, final WebView webView) {
		// Scripts call the bridge as window.Android; only @JavascriptInterface methods are visible
		// to them.
		webView.addJavascriptInterface(new JsBridge(activity), "Android");
	}

	static class JsBridge {
		Activity activity;

		public JsBridge(Activity activity) {
			this.activity = activity;
		}

		@JavascriptInterface
		public String getUserId() {
			// An absent User gives an empty string instead of null.
			return User.getInstance() == null ? "" : User.getInstance().userId;
		}

		@JavascriptInterface
		public void setGold(String gold) {
			// Each setter saves the User locally right after the change.
			User.getInstance().setGold(gold);
			User.getInstance().saveToLocal();
		}

		@JavascriptInterface
		public void setMoney(String money) {
			User.getInstance().setMoney(money);
			User.getInstance().saveToLocal();
		}

		@JavascriptInterface
		public void setMoneyTotal(String money) {
			User.getInstance().setMoney_total(money);
			User.getInstance().saveToLocal();
		}

		@JavascriptInterface
		public void countDown(int time) {
			// Only NewsWebView has a reading timer; from any other activity the cast throws and
			// the call is ignored.
			try {
				((NewsWebView) activity).startCountDown(time);
			} catch (Exception e) {
			}
		}

		@JavascriptInterface
		public void launchNewsWebview(String id, String url, String shareText, String shareImage) {
			NewsWebView.start(activity, id, url, shareText, shareImage);
		}

		@JavascriptInterface
		public void launchFeedback() {
			FeedbackActivity.start(activity);
		}

		@JavascriptInterface
		public void finish() {
			activity.finish();
		}

		@JavascriptInterface
		public void reloadOnResume() {
			try {
				// Sets any public field named needRefresh, whether MyWebview's instance field or
				// NewsWebView's static one; other activities have none, so getField throws and
				// nothing happens.
				activity.getClass().getField("needRefresh").set(activity, true);
			} catch (Exception e) {

			}
		}

		@JavascriptInterface
		public void openInviteActivity() {
			ARouter.getInstance().build("/app/InviteActivity").navigation(activity, new ArouterErrorLogger(this));
		}

		@JavascriptInterface
		public void openTransferOutToWXActivity() {
			ARouter.getInstance().build("/app/TransferOutToWXActivity").navigation(activity, new TransferOutArouterErrorLogger(this));
		}

		@JavascriptInterface
		public void shareToWXJSInterface(String url) {
			try {
				// WXUtil is looked up by name at run time; if the class or this seven-parameter
				// shareUrlType is absent, the share is skipped silently.
				Class<?> shareUtil = Class.forName("com.obrevel.wxapi.WXUtil");
				Method shareUrlType = shareUtil.getMethod("shareUrlType", Activity.class, int.class, String.class, String.class, String.class, String.class, String.class);
				shareUrlType.invoke(null, activity, 1, url, null, "WebViewUtil", null, null);
			} catch (Exception e) {
			}
		}

		@JavascriptInterface
		public void shareToWXJSInterface(int shareType, String data, String url, String title) {
			try {
				Class shareUtil = Class.forName("com.obrevel.wxapi.WXUtil");
				// This eight-parameter overload ends in an Object parameter that receives title,
				// with data and url passed as the third and fourth arguments.
				Method shareUrlType = shareUtil.getMethod("shareUrlType", Activity.class, int.class, String.class, String.class, String.class, String.class, String.class, Object.class);
				shareUrlType.invoke(null, activity, shareType, data, url, "WebViewUtil", null, null, title);
			} catch (Exception e) {
			}
		}

		@JavascriptInterface
		public void copyString(String string) {
			// Uses AppContext's context rather than the activity; the clip label is fixed as "s".
			ClipboardManager cmb = (ClipboardManager) AppContext.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setPrimaryClip(ClipData.newPlainText("s", string));
			ToastUtil.show("复制成功");
		}

		@JavascriptInterface
		public void openAPP(String packageName) {
			StringUtils.openApp(activity, packageName);
		}

		@JavascriptInterface
		public void saveImg(String url, String fileName) {
			// Handing ImageSaveTask to the shared executor lets the script call return at once.
			AppContext.getInstance().getExecutor().execute(new ImageSaveTask(this, url, fileName));
		}
	}
}
