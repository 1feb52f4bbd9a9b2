/*
 * Receives the reward granted after a link share and toasts it, with the server-supplied coin
 * description inside the fixed message.
 */
package com.vallenix.news.task;

import com.example.ace.common.util.ToastUtil;
import com.vallenix.news.reward.RewardRequester;

class UrlShareRewardCallback implements RewardRequester.RewardCallback {

    final UrlShareCallback callback;

    UrlShareRewardCallback(UrlShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReward(String coinDesc) {
        ToastUtil.show("您已获得" + coinDesc + "金币");
    }
}
