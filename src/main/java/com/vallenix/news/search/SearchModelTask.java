/*
 * Executor task that performs the blocking model request and posts a SearchModelResultHandler with
 * the response to the main handler for the UI update.
 */
package com.vallenix.news.search;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class SearchModelTask implements Runnable{

    final SearchPresenter presenter;

    SearchModelTask(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        HttpResponseBean response = presenter.loader.requestSearchModel();
        AppContext.getInstance().getMainHandler().post(new SearchModelResultHandler(this, response));
    }
}
