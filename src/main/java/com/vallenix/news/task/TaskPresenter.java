/*
 * Starts each task-page request on AppContext's shared executor, handing each task object this
 * presenter. A first load shows the activity's full loading state, sign-in and treasure opening
 * show a LoadingDialog, and reloads run with no indicator.
 */
package com.vallenix.news.task;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.LoadingDialog;

class TaskPresenter {

    final TaskListActivity activity;
    TaskRepository repository;

    /**
     * The repository is created once here and kept for the presenter's lifetime.
     */
    public TaskPresenter(TaskListActivity activity) {
        this.activity = activity;
        repository = new TaskRepository();
    }

    /**
     * 显示加载中并加载任务数据
     */
    public void loadTasks() {

        activity.showLoading();
        AppContext.getInstance().getExecutor().execute(new HomeFetchTask(this));
    }

    /**
     * 已经加载过页面了，进行数据刷新等
     */
    public void reloadTasks() {
        AppContext.getInstance().getExecutor().execute(new RefreshFetchTask(this));
    }

    public void signIn() {
        LoadingDialog.show(activity);
        AppContext.getInstance().getExecutor().execute(new BalanceFetchTask(this));
    }

    public void openTreasure() {
        LoadingDialog.show(activity);
        AppContext.getInstance().getExecutor().execute(new TaskListFetchTask(this));
    }

}
