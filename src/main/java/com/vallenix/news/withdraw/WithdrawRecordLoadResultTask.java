/*
 * Applies a record fetch on the main thread. On success it copies the model's parsed list into the
 * activity and shows it; otherwise it shows the error state.
 */
package com.vallenix.news.withdraw;

import com.example.ace.common.bean.HttpResponseBean;

class WithdrawRecordLoadResultTask implements Runnable {

  final WithdrawRecordLoadTask task;
  final HttpResponseBean response;

  WithdrawRecordLoadResultTask(WithdrawRecordLoadTask task, HttpResponseBean result) {
    this.task = task;
    this.response = result;
  }

  @Override public void run() {
    if (response.success()){
      task.presenter.activity.setRecords(task.presenter.model.records);
      task.presenter.activity.showSuccess();
    } else {
      task.presenter.activity.showError();
    }
  }
}
