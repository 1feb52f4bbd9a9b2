/*
 * Puts content and email into a form-parameter map and posts it to the base URL plus the user
 * question path, returning HttpUtil's response unchanged; SubmitFeedbackTask calls it on the
 * shared executor rather than on the main thread.
 */
package com.vallenix.news.setting;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class FeedbackApi {

	public HttpResponseBean postFeedback(String content, String email) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("content", content);
		params.put("email", email);

		String url = HttpUtil.getBaseUrl() + "/app/user/question";
		return HttpUtil.post(url, params);
	}
}
