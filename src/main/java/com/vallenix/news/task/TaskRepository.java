/*
 * Posts the task-page requests and keeps the last parsed result of each. Every call sends an empty
 * parameter map to its endpoint under HttpUtil's base URL. On success the data part is parsed with
 * Gson into the matching field; on failure that field keeps its earlier value. Each response is
 * returned so callers can check the success flag and message themselves.
 */
package com.vallenix.news.task;

import com.vallenix.news.bean.OpenTreasureSuccessModelBean;
import com.vallenix.news.bean.SignSuccessModelBean;
import com.vallenix.news.bean.TaskListActivityModelBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.bean.User;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;

class TaskRepository {

    /**
     * Null until the first successful request of its kind.
     */
    TaskListActivityModelBean taskData;
    SignSuccessModelBean signData;
    OpenTreasureSuccessModelBean treasureData;

    public HttpResponseBean fetchTasks() {
        HashMap<String, String> params = new HashMap<>();
        HttpResponseBean responseBean = HttpUtil.post(HttpUtil.getBaseUrl() + "/app/task/index", params);
        if (responseBean.success()) {
            taskData = new Gson().fromJson(responseBean.getData(), TaskListActivityModelBean.class);
        }
        return responseBean;
    }

    public HttpResponseBean daySign() {
        HashMap<String, String> params = new HashMap<>();
        HttpResponseBean responseBean = HttpUtil.post(HttpUtil.getBaseUrl() + "/app/task/daySign", params);
        if (responseBean.success()) {
            signData = new Gson().fromJson(responseBean.getData(), SignSuccessModelBean.class);
        }
        return responseBean;
    }

    public HttpResponseBean openTreasure() {
        HashMap<String, String> params = new HashMap<>();
        HttpResponseBean responseBean = HttpUtil.post(HttpUtil.getBaseUrl() + "/app/task/openBox", params);
        if (responseBean.success()) {
            treasureData = new Gson().fromJson(responseBean.getData(), OpenTreasureSuccessModelBean.class);
        }
        return responseBean;
    }

    public void saveUserInfo() {
        // Needs a prior successful fetchTasks, since taskData is read without a null check. The
        // gold and money values are copied to the User singleton before saveToLocal persists them.
        User.getInstance().setGold(taskData.gold);
        User.getInstance().setMoney(taskData.money);
        User.getInstance().setMoney_total(taskData.money_total);
        User.getInstance().saveToLocal();
    }
}
