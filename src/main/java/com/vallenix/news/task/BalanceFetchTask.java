/*
 * Calls the repository's daySign request and posts the response to the app's main handler inside a
 * BalanceResultTask, which dismisses the loading dialog and shows the outcome.
 */
package com.vallenix.news.task;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class BalanceFetchTask implements Runnable {
    final TaskPresenter owner;

    BalanceFetchTask(TaskPresenter taskPresenter) {
        this.owner = taskPresenter;
    }

    @Override
    public void run() {
        HttpResponseBean bean = owner.repository.daySign();
        AppContext.getInstance().getMainHandler().post(new BalanceResultTask(this, bean));
    }
}
