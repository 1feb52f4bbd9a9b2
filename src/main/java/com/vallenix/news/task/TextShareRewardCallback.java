/*
 * Receives the reward granted after a text share and shows a toast with the server-supplied coin
 * description inside the fixed message.
 */
package com.vallenix.news.task;

import com.example.ace.common.util.ToastUtil;
import com.vallenix.news.reward.RewardRequester;

class TextShareRewardCallback implements RewardRequester.RewardCallback {

    final TextShareCallback callback;

    TextShareRewardCallback(TextShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReward(String coinDesc) {
        ToastUtil.show("您已获得" + coinDesc + "金币");
    }
}
