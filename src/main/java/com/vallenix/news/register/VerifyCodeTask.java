/*
 * Executor task that requests a verification code for the phone number currently entered. It posts
 * a VerifyCodeResultHandler carrying the response to the main handler.
 */
package com.vallenix.news.register;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class VerifyCodeTask implements Runnable {
    final RegisterPresenter presenter;

    VerifyCodeTask(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        HttpResponseBean response = presenter.registerClient.requestVerifyCode(presenter.activity.getPhoneNumber());
        AppContext.getInstance().getMainHandler().post(new VerifyCodeResultHandler(this, response));
    }
}
