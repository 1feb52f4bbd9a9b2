/*
 * Receives the reward granted for an image share and shows it as a toast, with the server-supplied
 * coin description placed inside the fixed message.
 */
package com.vallenix.news.task;

import com.example.ace.common.util.ToastUtil;
import com.vallenix.news.reward.RewardRequester;

class ImageShareRewardCallback implements RewardRequester.RewardCallback {

    final ImageShareCallback callback;

    ImageShareRewardCallback(ImageShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReward(String coinDesc) {
        ToastUtil.show("您已获得" + coinDesc + "金币");
    }
}
