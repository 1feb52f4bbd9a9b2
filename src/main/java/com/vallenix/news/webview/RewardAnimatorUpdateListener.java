/*
 * Sets the reward banner's alpha to each value of showReward's animator, which runs 1, 1, 0.
 */
package com.vallenix.news.webview;

import android.animation.ValueAnimator;

class RewardAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final NewsWebView owner;

	RewardAnimatorUpdateListener(NewsWebView webView) {
		this.owner = webView;
	}

	@Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast fits float animators built with ofFloat.
        float value = (float) animation.getAnimatedValue();
        owner.layout_reward.setAlpha(value);
    }
}
