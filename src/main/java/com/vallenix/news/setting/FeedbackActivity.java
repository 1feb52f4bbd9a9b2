/*
 * Feedback form screen. onCreate binds the content and email fields and creates a
 * FeedbackSubmitter tied to this activity. Tapping submit hands the raw text of both fields to the
 * submitter, which validates it and posts it off the main thread. On success the flow calls back
 * into onSubmitSuccess, which toasts a thanks and closes the screen.
 */
package com.vallenix.news.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.vallenix.news.R;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.util.ToastUtil;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	EditText contentEditText;
	EditText emailEditText;
	FeedbackSubmitter submitter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_feedback);
		
		contentEditText = (EditText) findViewById(R.id.content_et);
		emailEditText = (EditText) findViewById(R.id.email_et);
		submitter = new FeedbackSubmitter(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.maintab_activity_head_left_btn:
				finish();
				break;
			case R.id.submit_btn:
				// Empty fields are not checked here; the submitter rejects them before anything is
				// sent.
				submitter.submitFeedback(getContent(), getEmail());
				break;
		}
	}

	public String getContent() {
		return contentEditText.getText().toString();
	}

	public String getEmail() {
		return emailEditText.getText().toString();
	}

	/** 提交成功回调*/
	public void onSubmitSuccess() {
		ToastUtil.show("提交成功，感谢您的反馈");
		finish();
	}


	/** 启动本Activity*/
	public static void start(Context context){
		Intent intent = new Intent(context, FeedbackActivity.class);
		context.startActivity(intent);
	}


}
