/*
 * Turns the remaining chest time into the subtitle text on each tick and reloads the task page
 * when the countdown ends.
 */
package com.vallenix.news.task;

import com.example.ace.common.util.CountDownCallback;

class TreasureCountDownListener implements CountDownCallback{

    final TaskListActivity activity;

    TreasureCountDownListener(TaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For 3,725,000 ms: 3725 s gives hour 1; 3725 % 3600 = 125, so minute is 2 and second is
        // 5, shown as "1:2:5" without zero padding. Hours are not wrapped, so 25 hours shows as
        // 25.
        long hour = millisUntilFinished / 1000 / 60 / 60;
        long minute = millisUntilFinished / 1000 % 3600 / 60;
        long second = millisUntilFinished / 1000 % 3600 % 60;

        activity.tv_treasure_subtitle.setText(hour + ":" + minute + ":" + second);
    }

    @Override
    public void onFinish() {
        activity.presenter.reloadTasks();
    }
}
