/*
 * Main-thread half of a code request, posted by VerifyCodeTask. It closes the loading dialog. On
 * success it starts the button countdown; on failure it shows the server's message.
 */
package com.vallenix.news.change_password;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.util.LoadingDialog;

class VerifyCodeResultTask implements Runnable
{
    final HttpResponseBean response;
    final VerifyCodeTask task;

    VerifyCodeResultTask(VerifyCodeTask task, HttpResponseBean response)
    {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run()
    {
        // Dismissed first, so the dialog closes whichever branch runs.
        LoadingDialog.dismiss();
        if (response.success())
        {
            task.presenter.activity.startCountDown();
        } else
        {
            task.presenter.activity.showToast(response.getMsg());
        }
    }
}
