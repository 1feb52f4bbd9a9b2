/*
 * Main-thread step passing a share reward to the task's callback, which the task posts only when
 * non-null.
 */
package com.vallenix.news.reward;

class ShareRewardNotifier implements Runnable {

    final ShareRewardTask task;
    final String reward;

    ShareRewardNotifier(ShareRewardTask task, String reward) {
        this.task = task;
        this.reward = reward;
    }

    @Override
    public void run() {
        task.callback.onReward(reward);
    }
}
