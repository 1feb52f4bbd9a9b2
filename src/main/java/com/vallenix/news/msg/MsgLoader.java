/*
 * Sends the message-list request with an empty parameter map and, on success, parses the response
 * data into msgList with Gson. The response is returned either way. On failure msgList keeps
 * whatever it held before.
 */
package com.vallenix.news.msg;

import com.vallenix.news.bean.MsgBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

class MsgLoader {

    List<MsgBean> msgList;

    public HttpResponseBean requestMsgList() {
        HttpResponseBean response = HttpUtil.request(HttpUtil.getBaseUrl() + "/app/user/msgList", new HashMap());
        if(response.success()) {
            msgList = new Gson().fromJson(response.getData(),  new MsgListTypeToken(this).getType());
        }
        return response;
    }

}
