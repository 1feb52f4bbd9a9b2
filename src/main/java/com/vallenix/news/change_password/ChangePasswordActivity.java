/*
 * Screen for changing the account password with an SMS code. It reads the phone number, code and
 * new password from its fields and hands button clicks to a PasswordPresenter. The presenter
 * checks the input, runs the network calls off the main thread and then calls back into the public
 * methods below. When a user is logged in, the stored phone number is used and the entry field is
 * hidden; otherwise the user types one. A successful code request starts a countdown on the code
 * button, and a successful change closes the screen.
 */
package com.vallenix.news.change_password;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.bean.User;
import com.example.ace.common.custom_view.CountDownTextView;
import com.example.ace.common.util.ToastUtil;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Created in onCreate; onClick calls into it, so it must be set before any click is handled.
     */
    PasswordPresenter presenter;

    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_get_verify_code)
    CountDownTextView btn_get_verify_code;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);

        // The header back button is wired by id here because it is not among the bound fields.
        findViewById(R.id.btn_head_left).setOnClickListener(this);


        tv_head_title.setText("修改密码");


        presenter = new PasswordPresenter(this);

        // Shows the number's form as a hint only, so nothing is sent for a number the user did not
        // type; when logged in the field is hidden and getPhoneNumber ignores it.
        et_phone_number.setHint("13000000000");

        if (User.isLogin())
        {
            et_phone_number.setVisibility(View.GONE);
            // A logged-in user sees the stored number as read-only text instead of an entry field.
            tv_phone_number.setText("当前手机号 " + User.getInstance().phoneNumber);
        } else
        {
            tv_phone_number.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Ids not listed here are ignored, and each case delegates, so the screen holds no request
        // logic of its own.
        switch (v.getId())
        {
            case R.id.btn_get_verify_code:
                presenter.sendVerifyCode();
                break;
            case R.id.btn_head_left:
                finish();
                break;
            case R.id.btn_submit:
                presenter.submitChangePassword();
                break;
        }
    }

    /************************************************************************************************************************
     * presenter调用方法
     ***************************************************************************************************************************/
    public void onChangeSuccess()
    {
        // Called on the main thread by ChangePasswordResultTask once the server accepts the
        // change; the screen closes right after the toast.
        ToastUtil.show("修改成功");
        finish();
    }

    public void startCountDown()
    {
        // The tick time that CountDownCallback receives is divided by 1000 to show whole seconds
        // on the button.
        btn_get_verify_code.start(60000, 1000, new CountDownCallback(this));
    }

    public void showToast(String msg)
    {
        // Used for a failed code request; it shows the server's message as is.
        ToastUtil.show(msg);
    }

    public void showError(String msg)
    {
        // Used both for the presenter's input checks and for a rejected password change.
        ToastUtil.show(msg);
    }

    public String getPhoneNumber()
    {
        // The logged-in branch matches the visibility chosen in onCreate, so the hidden field is
        // never read for a logged-in user. The text is not trimmed, so spaces count toward the
        // presenter's 11-character check.
        return User.isLogin() ? User.getInstance().phoneNumber : et_phone_number.getText().toString();
    }

    public String getVerifyCode()
    {
        return et_verify_code.getText().toString();
    }

    public String getPassword()
    {
        return et_password.getText().toString();
    }
}
