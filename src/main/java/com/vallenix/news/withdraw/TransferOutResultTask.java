/*
 * Applies loaded withdrawal options on the main thread. On success it passes transferInfo's item
 * list and withdrawn-today value to the activity and shows the content; otherwise it shows the
 * error state.
 */
package com.vallenix.news.withdraw;

import com.example.ace.common.bean.HttpResponseBean;

class TransferOutResultTask implements Runnable {

  final TransferOutRequestTask task;
  final HttpResponseBean response;

  TransferOutResultTask(TransferOutRequestTask task, HttpResponseBean result) {
    this.task = task;
    this.response = result;
  }

  @Override public void run() {
    if (response.success()){
      task.presenter.activity.setWithdrawItems(task.presenter.transferModel.transferInfo.data);
      task.presenter.activity.showWithdrawnToday(task.presenter.transferModel.transferInfo.withdrawn_today);
      task.presenter.activity.showSuccess();
    } else {
      task.presenter.activity.showError();
    }
  }
}
