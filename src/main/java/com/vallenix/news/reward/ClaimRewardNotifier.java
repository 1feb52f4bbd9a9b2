/*
 * Main-thread step passing a claimed reward to the task's callback, which the task posts only when
 * non-null.
 */
package com.vallenix.news.reward;

class ClaimRewardNotifier implements Runnable {

    final ClaimRewardTask task;
    final String reward;

    ClaimRewardNotifier(ClaimRewardTask task, String reward) {
        this.task = task;
        this.reward = reward;
    }

    @Override
    public void run() {
        task.callback.onReward(reward);
    }
}
