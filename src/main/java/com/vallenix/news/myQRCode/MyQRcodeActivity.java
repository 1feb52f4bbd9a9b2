/*
 * Shows the invite code passed in the intent and a QR code built from it. The QR image is drawn by
 * a QrCodeTask posted to MyApp.handler 200 ms after onCreate. A long press on the image runs
 * SaveQrCodeTask on the executor, which reads whatever drawable the image holds then. createIntent
 * writes the extra under the key onCreate reads.
 */
package com.vallenix.news.myQRCode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.application.MyApp;
import com.example.ace.common.app.AppContext;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.custom_view.CommonHead;

public class MyQRcodeActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    @BindView(R.id.layout_head)
    CommonHead layout_head;

    ImageView qrCodeImage;
    TextView inviteCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_qrcode);

        layout_head.setTitle("我的二维码");
        layout_head.setBtnLeftOnClickListener(this);

        // Looked up here by id rather than bound, because QrCodeTask and SaveQrCodeTask read this
        // field.
        qrCodeImage = (ImageView)findViewById(R.id.user_personal_qrcode_iv);
        qrCodeImage.setOnLongClickListener(this);

        inviteCodeView = (TextView)findViewById(R.id.invite_code_tv);

        // The key must match the one createIntent writes.
        String inviteCode = getIntent().getStringExtra("inviteCode");
        inviteCodeView.setText(inviteCode);

        // Posted with a 200 ms delay instead of run inline, so encoding happens after onCreate
        // returns.
        MyApp.handler.postDelayed(new QrCodeTask(this, inviteCode), 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_left:
                finish();
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        saveQrCode();
        // Returning true consumes the long press.
        return true;
    }

    public void saveQrCode() {
        AppContext.getInstance().getExecutor().execute(new SaveQrCodeTask(this));
    }

    public static Intent createIntent(Context context, String inviteCode) {
        Intent intent = new Intent(context, MyQRcodeActivity.class);
        intent.putExtra("inviteCode", inviteCode);
        return intent;
    }

}
