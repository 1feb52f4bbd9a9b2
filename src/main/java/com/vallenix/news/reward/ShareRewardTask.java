/*
 * Background job that claims a share reward: it posts the task id, share location and signature,
 * saves the returned gold balance for the user, then reports the reward on the main thread.
 */
package com.vallenix.news.reward;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.bean.User;
import com.example.ace.common.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class ShareRewardTask implements Runnable {

    final String task_id;
    final RewardRequester.RewardCallback callback;
    final String location;

    ShareRewardTask(String task_id, String location, RewardRequester.RewardCallback callback) {
        this.task_id = task_id;
        this.location = location;
        this.callback = callback;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("task_id", task_id);
            params.put("location", location);
            // The passcode signs only the task id with the user id, not the location.
            params.put("passcode", PasscodeUtil.computeSignature(task_id));
            HttpResponseBean result = HttpUtil.post(HttpUtil.getBaseUrl() + "/app/post/shareReward", params);
            // A failed response or any exception ends the run with no callback and no gold update.
            if (result.success()) {
                JSONObject jsonObject = new JSONObject(result.getData());
                String reward = jsonObject.optString("reward");
                String gold = jsonObject.optString("gold");
                User.getInstance().setGold(gold);
                // Gold is saved before the callback is posted, so code run by the callback reads
                // the updated balance.
                User.getInstance().saveToLocal();
                if (callback != null) {
                    AppContext.getInstance().getMainHandler().post(new ShareRewardNotifier(this, reward));
                }
            }
        } catch (Exception e) {
        }
    }

}
