/*
 * Starts the transfer screen's two background jobs: loading the withdrawal options and submitting
 * a withdrawal. Each runs on the shared executor, and its result is posted back to the activity.
 */
package com.vallenix.news.withdraw;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.LoadingDialog;

class TransferOutPresenter {

  final TransferOutToWXActivity activity;

  /**
   * The tasks call this on a worker thread, and after a load the main thread reads its
   * transferInfo.
   */
  TransferOutRepository transferModel;

  public TransferOutPresenter(TransferOutToWXActivity activity) {
    this.activity = activity;
    transferModel = new TransferOutRepository();
  }

  public void requestTransfer(){
    activity.showLoading();
    AppContext.getInstance().getExecutor().execute(new TransferOutRequestTask(this));
  }

  public void transfer(String realName,int amount){
    // Closed by TransferOutAmountResultTask. The options load uses the activity's own loading
    // state instead.
    LoadingDialog.show(activity);
    AppContext.getInstance().getExecutor().execute(new TransferOutAmountTask(this,realName,amount));
  }
}
