/*
 * Validates and dispatches feedback: when both fields have text it shows the loading dialog and
 * queues a SubmitFeedbackTask on the app executor, and PostResultTask later dismisses that dialog
 * on the main thread.
 */
package com.vallenix.news.setting;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.LoadingDialog;
import com.example.ace.common.util.StringUtils;
import com.example.ace.common.util.ToastUtil;

class FeedbackSubmitter {

	FeedbackActivity activity;
	FeedbackApi api;
	
	public FeedbackSubmitter(FeedbackActivity activity) {
		this.activity = activity;
		this.api = new FeedbackApi();
	}
	
	/** 提交反馈*/
	public void submitFeedback(String content, String email){
		
		// If either field is empty the user gets a prompt, and no loading dialog or request is
		// started.
		if (StringUtils.isEmpty(content) || StringUtils.isEmpty(email)) {
			ToastUtil.show("请输入完整信息");
			return;
		}
		
		LoadingDialog.show(activity);
		AppContext.getInstance().getExecutor().execute(new SubmitFeedbackTask(this, content, email));
	}
}
