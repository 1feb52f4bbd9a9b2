/*
 * Handles the result of the WeChat login started from a bind-WeChat task row. On success it
 * reloads the task page through the holder's activity and shows a toast; otherwise it toasts the
 * server's message.
 */
package com.vallenix.news.task;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.util.ToastUtil;
import com.vallenix.news.wxapi.WxBindCallback;

class BindWxCallback implements WxBindCallback{

    final TaskListActivity.TaskViewHolder holder;

    BindWxCallback(TaskListActivity.TaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBindResult(HttpResponseBean responseBean) {
        if (responseBean.success()) {
            holder.activity.presenter.reloadTasks();
            ToastUtil.show("绑定成功");
        }
        else {
            ToastUtil.show(responseBean.getMsg());
        }
    }
}
