/*
 * Requests /app/user/invitePage with no parameters and, on success, parses the response data into
 * model with Gson. The response is returned either way for the result task to branch on.
 */
package com.vallenix.news.invite;

import com.vallenix.news.bean.InviteActivityModelBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class InviteRequest {

    /**
     * Set on the executor thread and read on the main thread; a failed fetch keeps the previous
     * value.
     */
    InviteActivityModelBean model;

    public HttpResponseBean fetch() {
        String url = HttpUtil.getBaseUrl() + "/app/user/invitePage";
        Map<String, String> params = new HashMap<>();
        HttpResponseBean response = HttpUtil.request(url, params);
        if (response.success()) {
            Gson gson = new Gson();
            model = gson.fromJson(response.getData(), InviteActivityModelBean.class);
        }
        return response;
    }

}
