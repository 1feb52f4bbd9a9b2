/*
 * Runs on the main thread after the feedback request returns: it closes the loading dialog, then
 * either calls the feedback screen's success callback or toasts the message carried in the
 * response.
 */
package com.vallenix.news.setting;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.util.LoadingDialog;
import com.example.ace.common.util.ToastUtil;

class PostResultTask implements Runnable{
	
	final SubmitFeedbackTask task;
	final HttpResponseBean result;
	
	PostResultTask(SubmitFeedbackTask task, HttpResponseBean result){
		this.task = task;
		this.result = result;
	}
	
	@Override
	public void run() {

		// Dismissed before the branch, so the spinner closes on both outcomes.
		LoadingDialog.dismiss();
		
		if (result.success()) {
			task.submitter.activity.onSubmitSuccess();
		}else{
			ToastUtil.show(result.getMsg());
		}
	}
}
