/*
 * Requests /app/user/income with no parameters and, on success, parses the response data into
 * model with Gson. The response is returned either way so the caller can branch on success.
 */
package com.vallenix.news.income_detail;

import com.vallenix.news.bean.IncomeDetailModelBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class IncomeDetailRequest {

    /**
     * Written on the executor thread and read on the main thread by the result task; a failed
     * fetch leaves the previous value in place.
     */
    IncomeDetailModelBean model;

    public HttpResponseBean fetch() {
        String url = HttpUtil.getBaseUrl() + "/app/user/income";
        Map<String, String> params = new HashMap<>();
        HttpResponseBean response = HttpUtil.request(url, params);
        if (response.success()) {
            Gson gson = new Gson();
            model = gson.fromJson(response.getData(), IncomeDetailModelBean.class);
        }
        return response;
    }

}
