/*
 * Background half of a code request. It holds the phone number chosen by the presenter at click
 * time, sends it through PasswordApi, and posts the response to the main handler for
 * VerifyCodeResultTask.
 */
package com.vallenix.news.change_password;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class VerifyCodeTask implements Runnable
{
    final PasswordPresenter presenter;
    /**
     * Captured when the task is built, so later edits to the field do not change what is sent.
     */
    final String phone;

    VerifyCodeTask(PasswordPresenter presenter, String phone)
    {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void run()
    {
        HttpResponseBean response = presenter.api.requestVerifyCode(phone);
        AppContext
                .getInstance()
                .getMainHandler()
                .post(new VerifyCodeResultTask(this, response));
    }
}
