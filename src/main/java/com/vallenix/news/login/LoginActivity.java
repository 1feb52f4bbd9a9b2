/*
 * Login screen that sends the login button to LoginPresenter and the forgot and register buttons
 * to their own screens. The presenter reads the input through getPhone and getPassword. When the
 * request ends it calls goToMainTab on success or showToast with the server message on failure.
 */
package com.vallenix.news.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.change_password.ChangePasswordActivity;
import com.vallenix.news.maintab.MainTabActivity;
import com.vallenix.news.register.RegisterActivity;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.util.ToastUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone_number)
    TextView et_phone_number;

    @BindView(R.id.et_password)
    TextView et_password;

    LoginPresenter presenter;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The presenter keeps this activity as its view, so it is built after the layout is set,
        // once per onCreate.
        presenter = new LoginPresenter(this);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                presenter.submitLogin();
                break;
            case R.id.btn_forgot:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }


    public void goToMainTab() {
        startActivity(new Intent(this, MainTabActivity.class));
        // Finishing removes the login screen from the back stack, so pressing back on the main
        // tabs does not come back here.
        finish();
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public String getPhone() {
        return et_phone_number.getText().toString();
    }

    public String getPassword() {
        return et_password.getText().toString();
    }


}
