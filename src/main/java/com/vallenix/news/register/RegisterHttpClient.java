/*
 * Performs the two blocking registration requests. It keeps the parsed result of the last
 * successful registration in registerBean, which RegisterResultHandler reads after RegisterTask
 * returns.
 */
package com.vallenix.news.register;

import com.vallenix.news.bean.RegisterBean;
import com.vallenix.news.bean.UserEnvironment;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;

class RegisterHttpClient {
    RegisterBean registerBean;

    public HttpResponseBean register(String phoneNumber, String password, String verifyCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("password", password);
        params.put("verifyCode", verifyCode);
        // The environment object built from UserEnvironment("reg") is sent as a JSON string in one
        // form field.
        String pjson = new Gson().toJson(new UserEnvironment("reg"));
        params.put("pjson", pjson);
        HttpResponseBean response = HttpUtil.request(HttpUtil.getBaseUrl() + "/app/pass/reg", params);
        // On failure registerBean keeps its previous value, which is null if no registration has
        // succeeded yet.
        if (response.success()) {
            registerBean = new Gson().fromJson(response.getData(), RegisterBean.class);
        }
        return response;
    }

    public HttpResponseBean requestVerifyCode(String phoneNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("type", "typeverificationcode_regist");
        return HttpUtil.request(HttpUtil.getBaseUrl() + "/app/pass/vercode", params);
    }
}
