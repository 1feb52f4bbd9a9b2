/*
 * Background half of a password change, run on the shared executor by PasswordPresenter. It sends
 * the activity's phone number, password and code through PasswordApi. It then posts the response
 * to the main handler so that ChangePasswordResultTask can touch the views.
 */
package com.vallenix.news.change_password;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class ChangePasswordTask implements Runnable
{
    final PasswordPresenter presenter;

    ChangePasswordTask(PasswordPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void run()
    {
        // The blocking request runs here, off the main thread; the argument order matches
        // PasswordApi.changePassword: phone, password, code.
        HttpResponseBean response = presenter.api.changePassword(presenter.activity.getPhoneNumber(), presenter.activity.getPassword(), presenter.activity.getVerifyCode());
        AppContext
                .getInstance()
                .getMainHandler()
                .post(new ChangePasswordResultTask(this, response));
    }
}
