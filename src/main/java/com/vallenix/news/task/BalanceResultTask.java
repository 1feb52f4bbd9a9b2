/*
 * Shows the result of a daySign request: on success the sign success dialog opens with the
 * repository's signData, otherwise the response message is toasted.
 */
package com.vallenix.news.task;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.util.LoadingDialog;
import com.example.ace.common.util.ToastUtil;

class BalanceResultTask implements Runnable {
    final BalanceFetchTask fetchTask;
    final HttpResponseBean response;

    BalanceResultTask(BalanceFetchTask task, HttpResponseBean httpResponseBean) {
        fetchTask = task;
        response = httpResponseBean;
    }

    @Override
    public void run() {
        // Dismissed before the finishing check so the loading dialog is cleared even when the
        // screen has already closed.
        LoadingDialog.dismiss();
        // A screen left meanwhile shows no dialog.
        if (fetchTask.owner.activity.isFinishing() || fetchTask.owner.activity.isDestroyed()) return;
        if (response.success()) {
            fetchTask.owner.activity.showSignSuccessDialog(fetchTask.owner.repository.signData);
        } else {
            ToastUtil.show(response.getMsg());
        }
    }
}
