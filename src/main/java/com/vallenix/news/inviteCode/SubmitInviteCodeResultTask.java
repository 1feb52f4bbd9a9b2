/*
 * Main-thread step of an invite-code submission, posted by SubmitInviteCodeTask with the server
 * response. It always dismisses the loading dialog that submit opened, then shows either the
 * success dialog or a toast with the server's message.
 */
package com.vallenix.news.inviteCode;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.util.LoadingDialog;
import com.example.ace.common.util.ToastUtil;

class SubmitInviteCodeResultTask implements Runnable {
    final SubmitInviteCodeTask task;
    final HttpResponseBean response;

    SubmitInviteCodeResultTask(SubmitInviteCodeTask task, HttpResponseBean response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        // On success the activity shows the reward dialog; on failure the screen stays open with
        // the typed code so it can be submitted again.
        if (response.success()) {
            task.presenter.activity.showSuccessDialog();
        } else {
            ToastUtil.show(response.getMsg());
        }

    }
}
