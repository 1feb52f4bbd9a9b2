/*
 * Background half of the history load. It runs the blocking fetch on the executor, then posts the
 * response to the main handler so that HistoryResultTask can update the screen.
 */
package com.vallenix.news.history;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class HistoryFetchTask implements Runnable
{
    final HistoryPresenter presenter;

    HistoryFetchTask(HistoryPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void run()
    {
        // On success, the fetcher also keeps the parsed model, which the result task reads later.
        HttpResponseBean response = presenter.request.fetchHistory();
        AppContext
                .getInstance()
                .getMainHandler()
                .post(new HistoryResultTask(this, response));
    }
}
