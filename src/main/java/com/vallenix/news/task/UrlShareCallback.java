/*
 * Listens for the outcome of a link share to the WeChat timeline. Only success requests the share
 * reward for the holder's current task under the "task_list" source; cancel and failure are
 * ignored.
 */
package com.vallenix.news.task;

import com.vallenix.news.reward.RewardRequester;
import com.vallenix.news.wxapi.WxAuthResultListener;
import com.tencent.mm.sdk.modelbase.BaseResp;

class UrlShareCallback implements WxAuthResultListener {

    final TaskListActivity.TaskViewHolder holder;

    UrlShareCallback(TaskListActivity.TaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(BaseResp response) {
        RewardRequester.requestShareReward(holder.task.task_id, "task_list", new UrlShareRewardCallback(this));
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail() {

    }
}
