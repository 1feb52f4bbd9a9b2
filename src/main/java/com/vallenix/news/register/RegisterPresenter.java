/*
 * Validates registration input and starts the background tasks that talk to the server. The checks
 * run in order, and the first one that fails shows a toast and stops: agreement, then a non-empty
 * verification code, then the password format. Each request shows the loading dialog before its
 * task is submitted, and the matching result handler dismisses it.
 */
package com.vallenix.news.register;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.LoadingDialog;
import com.example.ace.common.util.StringUtils;
import com.example.ace.common.util.ToastUtil;

public class RegisterPresenter {
    RegisterActivity activity;
    RegisterHttpClient registerClient;

    public RegisterPresenter(RegisterActivity activity) {
        this.activity = activity;
        registerClient = new RegisterHttpClient();
    }

    public void register() {
        if(!activity.isAgreementChecked()) activity.showToast("请先查看用户协议并同意");
        else if(StringUtils.isEmpty(activity.getVerifyCode())) activity.showToast("请输入短信验证码");
        else if(!StringUtils.isValidPassword(activity.getPassword())) activity.showToast("密码必须是6-14位字母或数字组成");
        else {
            LoadingDialog.show(activity);
            // The task runs off the main thread because the HTTP call blocks.
            AppContext.getInstance().getExecutor().execute(new RegisterTask(this));
        }
    }

    public void requestVerifyCode() {
        // Phone numbers are expected to have 11 digits
        if(activity.getPhoneNumber().length() != 11) ToastUtil.show("请输入正确的手机号码");
        else{
            LoadingDialog.show(activity);
            AppContext.getInstance().getExecutor().execute(new VerifyCodeTask(this));
        }
    }
}
