/*
 * Requests the category list with an empty parameter map and, only on a successful response,
 * parses its data into categories; after a failed request the earlier list stays.
 */
package com.vallenix.news.home;

import com.vallenix.news.bean.HomeCategoryBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

class CategoryRepository {

    List<HomeCategoryBean> categories;

    public HttpResponseBean fetchCategories() {
        HashMap<String, String> params = new HashMap<>();
        HttpResponseBean responseBean = HttpUtil.request(HttpUtil.getBaseUrl() + "/app/post/cataList" , params);
        if(responseBean.success()){
            // The token subclass carries the generic List type that Gson needs to build the list.
            categories = new Gson().fromJson(responseBean.getData(), new CategoryTypeToken(this).getType());
        }
        return responseBean;
    }

}
