/*
 * Sends the phone number and password to the login endpoint and returns the raw response. On
 * success it first parses the response data into the shared User instance.
 */
package com.vallenix.news.login;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.bean.User;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;

class LoginApi {

    /**
     * 登录
     */
    public HttpResponseBean login(String phoneNumber, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("password", password);
        // The response comes back as a return value, so the caller blocks until the request
        // finishes, and LoginTask runs this off the main thread.
        HttpResponseBean bean = HttpUtil.request(HttpUtil.getBaseUrl() + "/app/pass/login", params);
        if (bean.success()) {
            User.setInstance(new Gson().fromJson(bean.getData(), User.class));
        }
        return bean;
    }

}
