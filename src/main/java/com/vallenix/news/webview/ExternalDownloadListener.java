/*
 * Sends every WebView download to whichever activity handles an ACTION_VIEW intent for the
 * download URL, instead of saving the file inside the WebView.
 */
package com.vallenix.news.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.example.ace.common.util.ToastUtil;

/**
* 调转到外部浏览器下载
*/
class ExternalDownloadListener implements DownloadListener {
	Context context;

	public ExternalDownloadListener(Context context) {
		this.context = context;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype,
			long contentLength) {
		Uri uri = Uri.parse(url);
		// Any failure to start that activity, such as no handler for the URI, ends in a toast
		// instead of a crash.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		} catch (Exception e) {
			ToastUtil.show("无法下载，请确认下载链接正确");
		}
	}
}
