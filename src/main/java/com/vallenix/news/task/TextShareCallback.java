/*
 * Listens for the outcome of a text share to the WeChat timeline. A success requests the share
 * reward for the holder's current task under the "task_list" source, while cancel and failure do
 * nothing.
 */
package com.vallenix.news.task;

import com.vallenix.news.reward.RewardRequester;
import com.vallenix.news.wxapi.WxAuthResultListener;
import com.tencent.mm.sdk.modelbase.BaseResp;

class TextShareCallback implements WxAuthResultListener {

    final TaskListActivity.TaskViewHolder holder;

    TextShareCallback(TaskListActivity.TaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(BaseResp response) {
        RewardRequester.requestShareReward(holder.task.task_id, "task_list", new TextShareRewardCallback(this));
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail() {

    }
}
