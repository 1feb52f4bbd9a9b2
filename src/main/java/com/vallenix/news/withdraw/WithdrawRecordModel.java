/*
 * Loads withdrawal records with a POST that has no form fields, and keeps the parsed list for the
 * main-thread result task to read.
 */
package com.vallenix.news.withdraw;

import com.vallenix.news.bean.WithdrawRecordBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

class WithdrawRecordModel {

  List<WithdrawRecordBean> records;

  public HttpResponseBean fetchRecords() {
    HttpResponseBean result = HttpUtil.post(HttpUtil.getBaseUrl() + "/app/user/exchange", new HashMap<String, String>());

    if (result.success()) {
      // Parsed only on success. After a failure, records keeps its previous value, which is null
      // before any successful fetch.
      records = new Gson().fromJson(result.getData(), new WithdrawRecordTypeToken(this).getType());
    }

    return result;
  }
}
