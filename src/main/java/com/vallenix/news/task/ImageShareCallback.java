/*
 * Listens for the outcome of an image share to the WeChat timeline. Only a successful share asks
 * RewardRequester for the share reward of the holder's current task, tagged with the "task_list"
 * source; cancel and failure are ignored.
 */
package com.vallenix.news.task;

import com.vallenix.news.reward.RewardRequester;
import com.vallenix.news.wxapi.WxAuthResultListener;
import com.tencent.mm.sdk.modelbase.BaseResp;

class ImageShareCallback implements WxAuthResultListener {

    final TaskListActivity.TaskViewHolder holder;

    ImageShareCallback(TaskListActivity.TaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(BaseResp response) {
        RewardRequester.requestShareReward(holder.task.task_id, "task_list", new ImageShareRewardCallback(this));
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail() {

    }
}
