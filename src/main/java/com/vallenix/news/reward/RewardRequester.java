/*
 * Entry point for reward claims: each call runs a claim or share-reward task on the app's shared
 * executor, and results come back through RewardCallback on the main thread.
 */
package com.vallenix.news.reward;

import com.example.ace.common.app.AppContext;

/**
 * 发送任务奖励请求
 */

public class RewardRequester {

    public static void requestReward(String task_id, RewardCallback callback) {
        AppContext.getInstance().getExecutor().execute(new ClaimRewardTask(task_id, callback));
    }

    public static void requestShareReward(String task_id, String location, RewardCallback callback) {
        AppContext.getInstance().getExecutor().execute(new ShareRewardTask(task_id, location, callback));
    }

    public interface RewardCallback {
        void onReward(String reward);
    }

}
