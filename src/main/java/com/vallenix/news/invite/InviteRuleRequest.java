/*
 * Requests /app/task/inviteRule with no parameters and, on success, parses the response data into
 * model with Gson. The response is returned whether or not it succeeded, so the result task can
 * choose success or error.
 */
package com.vallenix.news.invite;

import com.vallenix.news.bean.InviteRuleActivityModelBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class InviteRuleRequest {

    /**
     * Written on the executor thread and read by the result task on the main thread; left
     * unchanged by a failed fetch.
     */
    InviteRuleActivityModelBean model;

    public HttpResponseBean fetch() {
        String url = HttpUtil.getBaseUrl() + "/app/task/inviteRule";
        Map<String, String> params = new HashMap<>();
        HttpResponseBean response = HttpUtil.request(url, params);
        if (response.success()) {
            Gson gson = new Gson();
            model = gson.fromJson(response.getData(), InviteRuleActivityModelBean.class);
        }
        return response;
    }

}
