/*
 * Copies each WebView load progress value, 0 to 100, onto the given ProgressBar; applyDefaults
 * installs one per WebView.
 */
package com.vallenix.news.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 展示加载进度
 */
final class ProgressChromeClient extends WebChromeClient {
	final ProgressBar progressBar;

	ProgressChromeClient(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		progressBar.setProgress(progress);
	}
}
