/*
 * Requests one page of a category's news and, only on success, parses the data into news, which
 * keeps the last successful page until the next one replaces it.
 */
package com.vallenix.news.home;

import com.vallenix.news.bean.HomeNewsBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

class NewsRepository {

    List<HomeNewsBean> news;

    public HttpResponseBean fetchNews(String categoryId, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", categoryId);
        // The page number is sent as its decimal string, so page 2 goes out as pageIndex "2".
        params.put("pageIndex", page + "");
        HttpResponseBean responseBean = HttpUtil.request(HttpUtil.getBaseUrl() + "/app/post/postList" , params);
        if(responseBean.success()){
            news = new Gson().fromJson(responseBean.getData(), new NewsListType(this).getType());
        }
        return responseBean;
    }

}
