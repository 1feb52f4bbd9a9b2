/*
 * Calls loadPayOpen on a worker thread and posts the response to the main thread as a
 * TransferOutResultTask, which reads what the call left on transferModel.
 */
package com.vallenix.news.withdraw;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.app.AppContext;

class TransferOutRequestTask implements Runnable {

  final TransferOutPresenter presenter;

  TransferOutRequestTask(TransferOutPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void run() {
    HttpResponseBean result = presenter.transferModel.loadPayOpen();

    AppContext.getInstance().getMainHandler().post(new TransferOutResultTask(this,result));
  }
}
