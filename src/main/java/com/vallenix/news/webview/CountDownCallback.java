/*
 * Passes the reward amount returned by RewardRequester to the owning NewsWebView, whose showReward
 * displays it and fades the banner out.
 */
package com.vallenix.news.webview;

import com.vallenix.news.reward.RewardRequester;

class CountDownCallback implements RewardRequester.RewardCallback {
	final CountDownRunnable parent;

	CountDownCallback(CountDownRunnable countDownRunnable) {
		this.parent = countDownRunnable;
	}

	@Override
    public void onReward(String gold) {
        parent.owner.showReward(gold);
    }
}
