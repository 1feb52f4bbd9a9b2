package com.vallenix.news.home;

import com.example.ace.common.bean.HttpResponseBean;

class CategoryResultTask implements Runnable {

    final HttpResponseBean response;
    final CategoryFetchTask task;

    CategoryResultTask(CategoryFetchTask task, HttpResponseBean response) {
        this.task = task;
        this.response = response;
    }

    /**
     * Runs on the main thread. Categories are set before showSuccess so the content view appears
     * already filled; failure shows the retry layout. A screen that has been left meanwhile is
     * not touched, so no dialog is shown on it.
     */
    @Override public void run() {
        if (task.loader.activity.isFinishing() || task.loader.activity.isDestroyed()) return;
        if (response.success()) {
            task.loader.activity.setCategories(task.loader.repository.categories);
            // The first-time dialog appears only after a successful load.
            task.loader.activity.checkFirstShowRedEnvelope();
            task.loader.activity.showSuccess();
        } else {
            task.loader.activity.showError();
        }
    }

}
