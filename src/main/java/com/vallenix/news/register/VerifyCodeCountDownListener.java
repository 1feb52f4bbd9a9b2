/*
 * Drives the verification-code button during the countdown started by
 * RegisterActivity.startCountDown. The button is disabled at the start, labelled with the seconds
 * left on each tick, and re-enabled with its original label at the end.
 */
package com.vallenix.news.register;

import com.example.ace.common.util.CountDownCallback;

class VerifyCodeCountDownListener implements CountDownCallback {

    final RegisterActivity activity;

    VerifyCodeCountDownListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.btn_get_verify_code.setEnabled(false);
    }

    @Override
    public void onTick(long ms) {
        // Integer division already truncates before floor, so ms = 59999 gives a label of 59.
        int s = (int) Math.floor(ms / 1000);
        activity.btn_get_verify_code.setText("剩余" + s + "秒");
    }

    @Override
    public void onFinish() {
        activity.btn_get_verify_code.setEnabled(true);
        activity.btn_get_verify_code.setText("获取验证码");
    }
}
