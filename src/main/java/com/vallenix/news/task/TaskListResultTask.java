/*
 * Shows the openTreasure result: success opens the treasure dialog with the repository's
 * treasureData, failure toasts the response message.
 */
package com.vallenix.news.task;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.util.LoadingDialog;
import com.example.ace.common.util.ToastUtil;

class TaskListResultTask implements Runnable {
    final TaskListFetchTask fetchTask;
    final HttpResponseBean response;

    TaskListResultTask(TaskListFetchTask task, HttpResponseBean httpResponseBean) {
        fetchTask = task;
        response = httpResponseBean;
    }

    @Override
    public void run() {
        // Runs ahead of the finishing check so the loading dialog is cleared even when the screen
        // closed while the request ran.
        LoadingDialog.dismiss();
        // A screen left meanwhile shows no dialog.
        if (fetchTask.owner.activity.isFinishing() || fetchTask.owner.activity.isDestroyed()) return;
        if (response.success()) {
            fetchTask.owner.activity.showOpenTreasureDialog(fetchTask.owner.repository.treasureData);
        } else {
            ToastUtil.show(response.getMsg());
        }
    }
}
