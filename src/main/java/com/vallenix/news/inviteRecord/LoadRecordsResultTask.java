/*
 * Main-thread step for the first-page load, which serves the initial load, retry and pull-down
 * refresh. It closes the pull-down header in every case, then replaces the list on success.
 */
package com.vallenix.news.inviteRecord;

import com.example.ace.common.bean.HttpResponseBean;

class LoadRecordsResultTask implements Runnable {
    final LoadRecordsTask task;
    final HttpResponseBean response;

    LoadRecordsResultTask(LoadRecordsTask task, HttpResponseBean response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        task.presenter.activity.finishRefresh();
        // Success replaces all rows; a refresh also resets paging to startPage, while the initial
        // load or retry switches to the content view. A failed refresh keeps the current rows, and
        // a failed initial load shows the error view.
        if (response.success()) {
            task.presenter.activity.setRecords(task.records);
            if (task.refresh)
                task.presenter.activity.setCurrentPage(InviteRecordActivity.startPage);
            else
                task.presenter.activity.showSuccess();
        } else if (!task.refresh) {
            task.presenter.activity.showError();
        }
    }
}
