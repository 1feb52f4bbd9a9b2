package com.vallenix.news.home;

import com.vallenix.news.inviteRecord.InviteRecordActivity;
import com.example.ace.common.bean.HttpResponseBean;

class NewsFetchResultTask implements Runnable {

    final HttpResponseBean response;
    final NewsFetchTask task;

    NewsFetchResultTask(NewsFetchTask task, HttpResponseBean response) {
        this.task = task;
        this.response = response;
    }

    /**
     * Runs on the main thread. Failure on a refresh leaves the current list in place; failure on a
     * first load shows the error layout.
     */
    @Override public void run() {
        task.loader.fragment.onRefreshComplete();
        if (response.success()) {
            task.loader.fragment.setNewsList(task.news);
            // Every full load restarts paging, so the next pull-up asks for the page after the start
            // page, also when a page's view is made again.
            task.loader.fragment.setPage(InviteRecordActivity.startPage);
            if (!task.refresh) {
                task.loader.fragment.showContent();
            }
        } else {
            if (!task.refresh) {
                task.loader.fragment.showError();
            }
        }
    }

}
