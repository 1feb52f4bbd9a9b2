/*
 * Builds the form parameters for the two password endpoints and sends them through HttpUtil
 * against the shared base URL, returning the response unparsed. HttpUtil.request returns the
 * response directly, so both methods block until it arrives, and the shown callers run them on a
 * background executor.
 */
package com.vallenix.news.change_password;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class PasswordApi
{
    public HttpResponseBean changePassword(String phone, String password, String verifyCode)
    {
        Map params = new HashMap();

        params.put("phoneNumber", phone);
        params.put("password", password);
        params.put("verifyCode", verifyCode);

        return HttpUtil.request(HttpUtil.getBaseUrl() + "/app/pass/changePassword", params);
    }

    public HttpResponseBean requestVerifyCode(String phone)
    {
        Map params = new HashMap();

        params.put("phoneNumber", phone);
        // The fixed type value tags the code request and is sent unchanged whatever the login
        // state.
        params.put("type", "typeverificationcode_findpwd");

        return HttpUtil.request(HttpUtil.getBaseUrl() + "/app/pass/vercode", params);
    }
}
