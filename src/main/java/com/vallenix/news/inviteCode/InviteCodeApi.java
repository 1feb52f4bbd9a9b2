/*
 * Sends an invite code to the server's add-invite-code endpoint as the single "inviteCode"
 * parameter. HttpUtil.request returns the response directly, so the call blocks the calling
 * thread, which is why SubmitInviteCodeTask runs it on the executor.
 */
package com.vallenix.news.inviteCode;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class InviteCodeApi {
    public HttpResponseBean requestInviteCode(String inviteCode) {
        String url = HttpUtil.getBaseUrl() + "/app/pass/addInviteCode";
        Map<String, String> params = new HashMap<>();
        params.put("inviteCode", inviteCode);
        return HttpUtil.request(url, params);
    }
}
