/*
 * Sets the look of the verify-code button during its countdown. It disables the button on start,
 * shows the seconds left on each tick, and restores the enabled state and label at the end. It
 * writes straight to the activity's bound button field.
 */
package com.vallenix.news.change_password;


class CountDownCallback implements com.example.ace.common.util.CountDownCallback
{
    final ChangePasswordActivity activity;

    CountDownCallback(ChangePasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
        activity.btn_get_verify_code.setEnabled(false);
    }

    @Override
    public void onTick(long time)
    {
        // time is a long, so time / 1000 already truncates before Math.floor; 59500 gives 59.
        activity.btn_get_verify_code.setText("剩余" + (int) Math.floor(time / 1000) + "秒");
    }

    @Override
    public void onFinish()
    {
        activity.btn_get_verify_code.setEnabled(true);
        activity.btn_get_verify_code.setText("获取验证码");
    }
}
