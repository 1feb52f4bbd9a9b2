/*
 * Checks the change-password screen's input and starts its two background requests. Each action
 * shows the loading dialog, then hands a task to the shared executor. The matching result task
 * later dismisses the dialog and calls back into the activity on the main thread. Input that fails
 * a check is reported to the user, and then neither a request nor the dialog is started.
 */
package com.vallenix.news.change_password;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.User;
import com.example.ace.common.util.LoadingDialog;
import com.example.ace.common.util.ToastUtil;
import com.example.ace.common.util.StringUtils;

public class PasswordPresenter
{
    /**
     * The task classes in this package read this field and api to reach the view and the
     * endpoints.
     */
    ChangePasswordActivity activity;
    PasswordApi api;

    public PasswordPresenter(ChangePasswordActivity activity)
    {
        this.activity = activity;
        api = new PasswordApi();
    }

    public void submitChangePassword()
    {
        // Checks run in order and stop at the first failure: an empty code is reported before the
        // password rule is checked, and the phone number is not checked here.
        if (StringUtils.isEmpty(activity.getVerifyCode()))
        {
            activity.showError("请输入短信验证码");
        } else if (!StringUtils.isValidPassword(activity.getPassword()))
        {
            activity.showError("密码必须是6-14位字母或数字组成");
        } else
        {
            LoadingDialog.show(activity);
            AppContext
                    .getInstance()
                    .getExecutor()
                    .execute(new ChangePasswordTask(this));
        }
    }

    public void sendVerifyCode()
    {
        String phone;

        // For a logged-in user, the stored number is sent without the length check.
        if (User.isLogin())
        {
            phone = User.getInstance().phoneNumber;
        } else
        {
            phone = activity.getPhoneNumber();
            // Only the length is checked: any 11 characters pass, for example "13000000000", while
            // a 10-digit entry gets a toast and no request.
            if (activity.getPhoneNumber().length() != 11)
            {
                ToastUtil.show("请输入正确的手机号码");
                return;
            }
        }

        LoadingDialog.show(activity);
        AppContext
                .getInstance()
                .getExecutor()
                .execute(new VerifyCodeTask(this, phone));
    }
}
