/*
 * Rebinds the task screen after a refresh, doing the same binding and saveUserInfo as
 * HomeResultTask on success but never calling showSuccess or showError.
 */
package com.vallenix.news.task;

import com.example.ace.common.bean.HttpResponseBean;

class RefreshResultTask implements Runnable {
    final RefreshFetchTask fetchTask;
    final HttpResponseBean response;

    RefreshResultTask(RefreshFetchTask task, HttpResponseBean httpResponseBean) {
        fetchTask = task;
        response = httpResponseBean;
    }

    @Override
    public void run() {
        // A failed refresh changes nothing, so the data already on screen stays.
        if (response.success()) {
            fetchTask.owner.activity.bindTaskData(fetchTask.owner.repository.taskData);
            fetchTask.owner.activity.bindTreasure(fetchTask.owner.repository.taskData);
            fetchTask.owner.activity.showBanner(fetchTask.owner.repository.taskData.banner);
            fetchTask.owner.activity.showTaskList(fetchTask.owner.repository.taskData.task_data);
            fetchTask.owner.repository.saveUserInfo();
        }
    }
}
