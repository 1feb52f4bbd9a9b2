/*
 * Runs on the app executor: sends the current phone number, password and verification code through
 * the presenter's client. It then posts a RegisterResultHandler to the main handler so the UI
 * updates happen on the main thread.
 */
package com.vallenix.news.register;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class RegisterTask implements Runnable {
    final RegisterPresenter presenter;

    RegisterTask(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        HttpResponseBean response = presenter.registerClient.register(presenter.activity.getPhoneNumber(), presenter.activity.getPassword(),
                presenter.activity.getVerifyCode());
        AppContext.getInstance().getMainHandler().post(new RegisterResultHandler(this, response));
    }
}
