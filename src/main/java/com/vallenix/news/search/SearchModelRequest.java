/*
 * Fetches the search model with an empty parameter map and, on success, parses its data into model
 * for the activity and adapter to read. On failure model keeps its previous value, so an earlier
 * model stays usable.
 */
package com.vallenix.news.search;

import com.vallenix.news.bean.SearchActivityModelBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;

class SearchModelRequest {
    SearchActivityModelBean model;

    public HttpResponseBean requestSearchModel(){
        HashMap<String, String> params = new HashMap<>();
        HttpResponseBean response = HttpUtil.request(HttpUtil.getBaseUrl() + "/app/web/baiduSearch", params);
        if(response.success()){
            this.model = new Gson().fromJson(response.getData(), SearchActivityModelBean.class);
        }
        return response;
    }
}
