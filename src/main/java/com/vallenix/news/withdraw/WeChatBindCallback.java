/*
 * Handles the result of the WeChat binding started from the withdraw form. On success it copies
 * the user's name and avatar into transferInfo and refreshes the form's WeChat row; on failure it
 * toasts the server's message.
 */
package com.vallenix.news.withdraw;

import com.vallenix.news.wxapi.WxBindCallback;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.bean.User;
import com.example.ace.common.util.ToastUtil;

class WeChatBindCallback implements WxBindCallback {
    final TransferOutToWXActivity activity;
    WeChatBindCallback(TransferOutToWXActivity activity){
        this.activity = activity;
    }
    @Override
    public void onBindResult(HttpResponseBean resp) {
        if(resp.success()){
            activity.presenter.transferModel. transferInfo.nickName = User.getInstance().getName();
            activity.presenter.transferModel. transferInfo.avatar= User.getInstance().getAvatar();
            activity. showWeChatInfo();
            ToastUtil.show("绑定成功");
        }else {
            ToastUtil.show(resp.getMsg());
        }
    }
}
