/*
 * Calls the repository's fetchTasks request and posts the response to the main handler as a
 * HomeResultTask, which fills the task screen or shows its error state.
 */
package com.vallenix.news.task;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class HomeFetchTask implements Runnable {
    final TaskPresenter owner;

    HomeFetchTask(TaskPresenter taskPresenter) {
        this.owner = taskPresenter;
    }

    @Override
    public void run() {
        HttpResponseBean bean = owner.repository.fetchTasks();
        AppContext.getInstance().getMainHandler().post(new HomeResultTask(this, bean));
    }
}
