/*
 * Runs on the main thread after RegisterTask finishes. It dismisses the loading dialog, then
 * either installs the registered user and shows the success dialog with the reward, or shows the
 * server message as a toast.
 */
package com.vallenix.news.register;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.bean.User;
import com.example.ace.common.util.LoadingDialog;

class RegisterResultHandler implements Runnable {
    final RegisterTask task;
    final HttpResponseBean response;

    RegisterResultHandler(RegisterTask task, HttpResponseBean response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        if(response.success()){
            // The user comes from registerBean, which RegisterHttpClient set because this same
            // response succeeded.
            User.setInstance(task.presenter.registerClient.registerBean.user);
            if (User.isLogin()) User.getInstance().saveToLocal();
            task.presenter.activity.showRegisterSuccessDialog(task.presenter.registerClient.registerBean.reward);
        }else task.presenter.activity.showToast(response.getMsg());
    }
}
