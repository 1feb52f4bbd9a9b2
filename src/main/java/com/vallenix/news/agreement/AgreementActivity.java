/*
 * Shows the user agreement screen from agreement_activity under a CommonHead header whose back
 * button closes the screen.
 */
package com.vallenix.news.agreement;

import android.os.Bundle;
import android.view.View;

import com.vallenix.news.R;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.custom_view.CommonHead;

/**
 * 用户协议
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity binds views inside setContentView, so the header can only be found after
        // this call.
        setContentView(R.layout.agreement_activity);

        CommonHead layout_head = (CommonHead) findViewById(R.id.layout_head);
        layout_head.setTitle("用户协议");
        layout_head.setBtnLeftOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the header's back button has this listener, so finishing is the single action.
        switch (v.getId()) {
            case R.id.btn_head_left:
                finish();
                break;
        }
    }
}
