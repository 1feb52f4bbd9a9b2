/*
 * Submits a withdrawal for the given name and amount on a worker thread, then hands the response
 * to the main thread as a TransferOutAmountResultTask.
 */
package com.vallenix.news.withdraw;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.app.AppContext;

class TransferOutAmountTask implements Runnable {

  final TransferOutPresenter presenter;
  final String realName;
  final int amount;

  TransferOutAmountTask(TransferOutPresenter presenter, String realName, int amount) {
    this.presenter = presenter;
    this.realName = realName;
    this.amount = amount;
  }

  @Override public void run() {
    // The call returns the full response synchronously, which is why this task runs on the
    // executor and not on the main thread.
    HttpResponseBean result = presenter.transferModel.submitWithdraw(realName, amount);

    AppContext.getInstance().getMainHandler().post(new TransferOutAmountResultTask(this,result));
  }
}
