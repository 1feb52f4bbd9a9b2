/*
 * Requests the history endpoint with no parameters. When the response reports success, it parses
 * the data into a HistoryModelBean and keeps it in model for the result task to read. On failure,
 * model is left unchanged and only the response is returned.
 */
package com.vallenix.news.history;

import com.vallenix.news.bean.HistoryModelBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;

class HistoryFetcher
{
    HistoryModelBean model;

    public HttpResponseBean fetchHistory()
    {
        HttpResponseBean response = HttpUtil.request(HttpUtil.getBaseUrl() + "/app/user/historyNews", new HashMap());
        if (response.success())
        {
            model = new Gson().fromJson(response.getData(), HistoryModelBean.class);
        }
        return response;
    }
}
