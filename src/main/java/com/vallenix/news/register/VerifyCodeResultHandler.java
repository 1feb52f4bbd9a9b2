/*
 * Main-thread completion for VerifyCodeTask: dismisses the loading dialog, then starts the
 * 60-second countdown on success. On failure it shows the server message and leaves the button
 * enabled for another try.
 */
package com.vallenix.news.register;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.util.LoadingDialog;

class VerifyCodeResultHandler implements Runnable{
    final VerifyCodeTask task;
    final HttpResponseBean response;

    VerifyCodeResultHandler(VerifyCodeTask task, HttpResponseBean response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        if(response.success()) task.presenter.activity.startCountDown();
        else task.presenter.activity.showVerifyMessage(response.getMsg());
    }
}
