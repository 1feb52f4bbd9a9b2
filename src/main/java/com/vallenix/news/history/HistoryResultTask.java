/*
 * Main-thread end of a history load. On success it passes the fetcher's parsed model to the
 * activity and then shows the success view; on failure it shows the error view with its retry
 * button.
 */
package com.vallenix.news.history;

import com.example.ace.common.bean.HttpResponseBean;

class HistoryResultTask implements Runnable
{
    final HttpResponseBean response;
    final HistoryFetchTask task;

    HistoryResultTask(HistoryFetchTask task, HttpResponseBean response)
    {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run()
    {
        if (response.success())
        {
            // The data is set and the list refreshed before the success view appears.
            task.presenter.activity.onHistoryLoaded(task.presenter.request.model);
            task.presenter.activity.showSuccess();
        } else
        {
            task.presenter.activity.showError();
        }
    }
}
