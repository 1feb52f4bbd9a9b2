/*
 * Main-thread half of a password change, posted by ChangePasswordTask with the server's response.
 * It closes the loading dialog that the presenter opened. It then either reports success to the
 * activity, which closes itself, or shows the server's message.
 */
package com.vallenix.news.change_password;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.util.LoadingDialog;

class ChangePasswordResultTask implements Runnable
{
    final HttpResponseBean response;
    final ChangePasswordTask task;

    ChangePasswordResultTask(ChangePasswordTask task, HttpResponseBean response)
    {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run()
    {
        // Dismissed before either branch, so the dialog does not stay up after a failure.
        LoadingDialog.dismiss();
        if (response.success())
        {
            task.presenter.activity.onChangeSuccess();
        } else
        {
            task.presenter.activity.showError(response.getMsg());
        }
    }
}
