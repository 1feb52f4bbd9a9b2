/*
 * Checks that both fields are filled, then shows a loading dialog and queues a LoginTask on the
 * shared executor. That task carries the request and its result back to the activity.
 */
package com.vallenix.news.login;

import com.example.ace.common.util.StringUtils;
import com.example.ace.common.util.LoadingDialog;
import com.example.ace.common.util.ToastUtil;
import com.example.ace.common.app.AppContext;

public class LoginPresenter {

    final LoginActivity view;
    LoginApi api;

    public LoginPresenter(LoginActivity activity) {
        view = activity;
        api = new LoginApi();
    }

    public void submitLogin() {

        // The phone is checked before the password, so only the first empty field is reported.
        if (StringUtils.isEmpty(view.getPhone())) {
            ToastUtil.show("请输入手机号");
            return;
        }


        if (StringUtils.isEmpty(view.getPassword())) {
            ToastUtil.show("请输入密码");
            return;
        }

        LoadingDialog.show(view);

        AppContext.getInstance().getExecutor().execute(new LoginTask(this));


    }



}
