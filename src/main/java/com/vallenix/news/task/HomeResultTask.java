package com.vallenix.news.task;

import com.example.ace.common.bean.HttpResponseBean;

class HomeResultTask implements Runnable {
    final HomeFetchTask fetchTask;
    final HttpResponseBean response;

    HomeResultTask(HomeFetchTask task, HttpResponseBean httpResponseBean) {
        fetchTask = task;
        response = httpResponseBean;
    }

    @Override
    public void run() {
        if (response.success()) {
            fetchTask.owner.activity.bindHeader(fetchTask.owner.repository.homeData);
            fetchTask.owner.activity.bindSummary(fetchTask.owner.repository.homeData);
            fetchTask.owner.activity.showBanner(fetchTask.owner.repository.homeData.banner);
            fetchTask.owner.activity.showTaskData(fetchTask.owner.repository.homeData.task_data);
            fetchTask.owner.repository.markLoaded();
            fetchTask.owner.activity.showSuccess();
        } else {
            fetchTask.owner.activity.showError();
        }
    }
}
