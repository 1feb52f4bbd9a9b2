/*
 * Worker-thread half of a feedback submission: run makes the blocking post through the submitter's
 * FeedbackApi, then posts a PostResultTask with the response to the main handler so dialog and
 * activity updates happen on the UI thread.
 */
package com.vallenix.news.setting;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class SubmitFeedbackTask implements Runnable{
	
	final FeedbackSubmitter submitter;
	final String content;
	final String email;
	
	SubmitFeedbackTask(FeedbackSubmitter submitter, String content, String email) {
		this.submitter = submitter;
		this.content = content;
		this.email = email;
	}
	@Override
	public void run() {
		
		final HttpResponseBean result = submitter.api.postFeedback(content, email);
		
		AppContext.getInstance().getMainHandler().post(new PostResultTask(this, result));
		
	}
}
