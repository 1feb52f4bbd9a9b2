/*
 * Registration screen that collects a phone number, a verification code and a password, and hands
 * button clicks to a RegisterPresenter created in onCreate. The presenter reads input back through
 * the getters here. Through background tasks and main-thread handlers it then calls back into
 * startCountDown, showRegisterSuccessDialog and the toast methods. The agreement checkbox is a
 * plain View whose selected state is the checked flag.
 */
package com.vallenix.news.register;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.agreement.AgreementActivity;
import com.vallenix.news.login.LoginActivity;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.custom_view.CountDownTextView;
import com.example.ace.common.util.ToastUtil;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    RegisterPresenter presenter;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_agreement)
    View iv_agreement;
    @BindView(R.id.btn_get_verify_code)
    CountDownTextView btn_get_verify_code;

    public static void start(Context context){
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Starts checked, so registration passes the agreement check unless the user taps it off.
        iv_agreement.setSelected(true);
        presenter = new RegisterPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_exit:
                finish();
                break;
            case R.id.btn_login:
                // Finishing after starting the login screen takes registration off the back stack,
                // so Back from login does not return here.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.btn_get_verify_code:
                presenter.requestVerifyCode();
                break;
            case R.id.btn_register:
                presenter.register();
                break;
            case R.id.iv_agreement:
                if(iv_agreement.isSelected()) iv_agreement.setSelected(false);
                else iv_agreement.setSelected(true);
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
        }
    }

    public void showRegisterSuccessDialog(String reward){
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // setContentView comes after show() because an AlertDialog installs its own layout the
        // first time it is shown, and that layout would replace one set earlier.
        dialog.show();
        dialog.setContentView(View.inflate(this, R.layout.dialog_register_success, null));
        TextView tv_reward = (TextView) dialog.findViewById(R.id.tv_reward);
        tv_reward.setText(reward);
        dialog.findViewById(R.id.layout_red_envelope).setOnClickListener(new RegisterSuccessClickListener(this, dialog));
        // Neither Back nor an outside tap closes the dialog. The only way on is the red envelope
        // click, which opens the main tabs and finishes this screen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void startCountDown() {
        // The countdown runs 60000 ms with a tick every 1000 ms, so the button stays in countdown
        // for one minute.
        btn_get_verify_code.start(60000, 1000, new VerifyCodeCountDownListener(this));
    }

    public void showVerifyMessage(String msg) {
        ToastUtil.show(msg);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public String getPhoneNumber(){
        // These getters are called by RegisterTask and VerifyCodeTask on the executor thread, so
        // they return the field contents when the task runs, not when the button was tapped.
        return et_phone_number.getText().toString();
    }

    public String getVerifyCode(){
        return et_verify_code.getText().toString();
    }

    public String getPassword(){
        return et_password.getText().toString();
    }

    public boolean isAgreementChecked(){
        return iv_agreement.isSelected();
    }
}
