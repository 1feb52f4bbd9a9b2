/*
 * Main-thread step of pull-up paging: it appends the page fetched by LoadPageTask, advances the
 * current page when new rows appeared, and closes the footer.
 */
package com.vallenix.news.inviteRecord;

import com.example.ace.common.bean.HttpResponseBean;

class LoadPageResultTask implements Runnable {
    final LoadPageTask task;
    final HttpResponseBean response;

    LoadPageResultTask(LoadPageTask task, HttpResponseBean response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        // Starts true so a failed request leaves paging on for another pull; a successful empty
        // page sets it false.
        boolean hasMoreData = true;
        if (response.success()) {
            // The page number advances only when rows were added, so a page holding only
            // duplicates is requested again on the next pull.
            if (task.presenter.activity.addRecords(task.records)) {
                task.presenter.activity.setCurrentPage(task.page);
            }
            hasMoreData = !task.records.isEmpty();
        }
        task.presenter.activity.onLoadComplete(hasMoreData);
    }
}
