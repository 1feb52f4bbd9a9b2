/*
 * When showReward's fade ends, calls hideReward so the NewsWebView reward banner is left fully
 * transparent.
 */
package com.vallenix.news.webview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RewardAnimatorListener extends AnimatorListenerAdapter {
	final NewsWebView owner;

	RewardAnimatorListener(NewsWebView webView) {
		this.owner = webView;
	}

	@Override
    public void onAnimationEnd(Animator animation) {
		owner.hideReward();
    }
}
