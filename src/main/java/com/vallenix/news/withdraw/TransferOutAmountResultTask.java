/*
 * Runs on the main thread with the outcome of a withdrawal submission, closing the loading dialog
 * and then showing either a success dialog or a failure dialog carrying the server's message.
 */
package com.vallenix.news.withdraw;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.util.LoadingDialog;

class TransferOutAmountResultTask implements Runnable {

  final TransferOutAmountTask task;
  final HttpResponseBean response;

  TransferOutAmountResultTask(TransferOutAmountTask task, HttpResponseBean result) {
    this.task = task;
    this.response = result;
  }

  @Override public void run() {
    // Dismissed before the lifecycle check, so the dialog closes even when the screen has gone
    // away.
    LoadingDialog.dismiss();
    // A screen left meanwhile shows no dialog; the record list still has the withdrawal.
    if (task.presenter.activity.isFinishing() || task.presenter.activity.isDestroyed()) return;
    if (response.success()){
      task.presenter.activity.showSuccessDialog();
    } else {
      task.presenter.activity.showFailureDialog(response.getMsg());
    }
  }
}
