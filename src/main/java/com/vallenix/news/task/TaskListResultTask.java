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
        LoadingDialog.dismiss();
        if (response.success()) {
            fetchTask.owner.activity.showOpenTreasureDialog(fetchTask.owner.repository.treasureData);
        } else {
            ToastUtil.show(response.getMsg());
        }
    }
}
