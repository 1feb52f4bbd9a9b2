/*
 * Action that NewsWebView hands to CountDownManager for its reading timer: requests a reward for
 * the page's id, answered through CountDownCallback.
 */
package com.vallenix.news.webview;

import com.vallenix.news.reward.RewardRequester;

class CountDownRunnable implements Runnable {
	final NewsWebView owner;

	CountDownRunnable(NewsWebView webView) {
		this.owner = webView;
	}

	@Override
    public void run() {
		RewardRequester.requestReward(owner.getId(), new CountDownCallback(this));
    }
}
