/*
 * Fetches one page of invite records from the server and keeps the parsed list in its records
 * field. That field is shared between callers and replaced on every successful call. LoadPageTask
 * and LoadRecordsTask therefore call loadPage and read records together while holding this
 * loader's lock.
 */
package com.vallenix.news.inviteRecord;

import com.vallenix.news.bean.BaseItemBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class InviteRecordLoader {
    List<BaseItemBean> records;

    public HttpResponseBean loadPage(int page) {
        String url = HttpUtil.getBaseUrl() + "/app/user/userInvite";
        Map<String, String> params = new HashMap<>();
        // The page goes out as decimal text, so 2 becomes "2".
        params.put("pageIndex", page + "");
        HttpResponseBean response = HttpUtil.request(url, params);
        // On failure records keeps the previous list; the result tasks read it only when the
        // response succeeded.
        if (response.success()) {
            records = new Gson().fromJson(response.getData(), new BaseItemListToken(this).getType());
        }
        return response;
    }
}
