/*
 * Background half of a login: it clears any stored user, sends the request with the current field
 * values, and posts a LoginResultTask to the main handler.
 */
package com.vallenix.news.login;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.bean.User;
import com.example.ace.common.app.AppContext;

class LoginTask implements Runnable {

    final LoginPresenter presenter;

    LoginTask(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void run() {
        User.clearUserInfo();
        HttpResponseBean response = presenter.api.login(presenter.view.getPhone(), presenter.view.getPassword());
        // Posting to the main handler keeps the dialog and activity calls on the UI thread.
        AppContext.getInstance().getMainHandler().post(new LoginResultTask(this, response));
    }
}
