package com.vallenix.news.search;

import com.example.ace.common.bean.HttpResponseBean;

/**
 * Applies loaded words on the main thread, or shows the error view with its retry button.
 */
class SearchModelResultHandler implements Runnable{

    final SearchModelTask task;
    final HttpResponseBean response;

    SearchModelResultHandler(SearchModelTask task, HttpResponseBean response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        if(response.success()) {
            task.presenter.activity.showSearchWords(task.presenter.loader.model.data);
            task.presenter.activity.showSuccess();
        } else {
            task.presenter.activity.showError();
        }
    }
}
