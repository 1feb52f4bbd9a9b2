/*
 * Runs the withdraw screen's two HTTP calls: loading the payout options and submitting a
 * withdrawal. Both return the raw response so the caller can check success and read the message.
 */
package com.vallenix.news.withdraw;

import com.vallenix.news.bean.TransferOutToWXModelBean;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.bean.User;
import com.example.ace.common.http.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;

class TransferOutRepository {

    TransferOutToWXModelBean transferInfo;

    public HttpResponseBean loadPayOpen() {
        HttpResponseBean response = HttpUtil.request(HttpUtil.getBaseUrl() + "/app/user/payOpen", new HashMap());
        if (response.success()) {
            // transferInfo is assigned only on success, so after a failed load it keeps its
            // earlier value, which is null before the first success.
            transferInfo = new Gson().fromJson(response.getData(), TransferOutToWXModelBean.class);
        }
        return response;
    }

    public HttpResponseBean submitWithdraw(String realName, int amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("realName", realName);
        // The amount is sent as a decimal string, so 5 becomes "5".
        map.put("amount", "" + amount);
        HttpResponseBean response = HttpUtil.request(HttpUtil.getBaseUrl() + "/app/user/wxpay", map);
        if (response.success()) {
            // On success the response data is stored as the user's new balance and saved locally.
            User.getInstance().setMoney(response.getData());
            User.getInstance().saveToLocal();
        }
        return response;
    }
}
