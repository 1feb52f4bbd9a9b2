/*
 * Fetches withdrawal records on a worker thread and posts the response to the main thread as a
 * WithdrawRecordLoadResultTask, which reads the list the fetch stored on the model.
 */
package com.vallenix.news.withdraw;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.app.AppContext;

class WithdrawRecordLoadTask implements Runnable {

  final WithdrawRecordPresenter presenter;

  WithdrawRecordLoadTask(WithdrawRecordPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void run() {
    HttpResponseBean result = presenter.model.fetchRecords();

    AppContext.getInstance().getMainHandler().post(new WithdrawRecordLoadResultTask(this,result));
  }
}
