/*
 * Main-thread half of a load. On a successful response it passes the loader's parsed list to the
 * activity and shows the list view. Otherwise it shows the error view with its retry button.
 */
package com.vallenix.news.msg;

import com.example.ace.common.bean.HttpResponseBean;

class MsgResultTask implements Runnable {

    final MsgFetchTask fetchTask;
    final HttpResponseBean response;

    MsgResultTask(MsgFetchTask fetchTask, HttpResponseBean response) {
        this.fetchTask = fetchTask;
        this.response = response;
    }

    @Override
    public void run() {
        if(response.success()) {
            fetchTask.presenter.activity.setMsgList(fetchTask.presenter.loader.msgList);

            fetchTask.presenter.activity.showSuccess();
        } else {
            fetchTask.presenter.activity.showError();
        }
    }

}
