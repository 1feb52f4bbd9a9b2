/*
 * Starts a history load by showing the loading view, then running HistoryFetchTask on the shared
 * executor. Its fetcher is built once and reused by every load, retries included.
 */
package com.vallenix.news.history;

import com.example.ace.common.app.AppContext;

class HistoryPresenter
{
    final HistoryActivity activity;
    HistoryFetcher request;


    public HistoryPresenter(HistoryActivity activity)
    {
        this.activity = activity;
        this.request = new HistoryFetcher();
    }

    public void load()
    {
        activity.showLoading();
        AppContext
                .getInstance()
                .getExecutor()
                .execute(new HistoryFetchTask(this));
    }
}
