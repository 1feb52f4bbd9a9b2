/*
 * Runs on the main thread after a login request: it dismisses the loading dialog, then either
 * saves the user and opens the main tabs or shows the response message.
 */
package com.vallenix.news.login;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.bean.User;
import com.example.ace.common.util.LoadingDialog;

class LoginResultTask implements Runnable {

    final HttpResponseBean response;
    final LoginTask task;

    LoginResultTask(LoginTask task, HttpResponseBean response) {
        this.task = task;
        this.response = response;
    }

    @Override public void run() {
        LoadingDialog.dismiss();
        // The branch follows the stored user state rather than the response object itself.
        if (User.isLogin()) {
            User.getInstance().saveToLocal();
            task.presenter.view.goToMainTab();
        } else {
            task.presenter.view.showToast(response.getMsg());
        }
    }
}
