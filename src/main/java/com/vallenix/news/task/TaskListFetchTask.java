/*
 * Sends the repository's openTreasure request and posts the response to the main handler as a
 * TaskListResultTask, which shows the treasure result.
 */
package com.vallenix.news.task;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class TaskListFetchTask implements Runnable {
    final TaskPresenter owner;

    TaskListFetchTask(TaskPresenter taskPresenter) {
        this.owner = taskPresenter;
    }

    @Override
    public void run() {
        HttpResponseBean bean = owner.repository.openTreasure();
        AppContext.getInstance().getMainHandler().post(new TaskListResultTask(this, bean));
    }
}
