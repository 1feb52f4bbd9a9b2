/*
 * Puts the activity into its loading state, then fetches records on the shared executor. The model
 * owned here holds the fetched list until the result task reads it.
 */
package com.vallenix.news.withdraw;

import com.example.ace.common.app.AppContext;

class WithdrawRecordPresenter {

  final WithdrawRecordActivity activity;

  WithdrawRecordModel model;

  public WithdrawRecordPresenter(WithdrawRecordActivity activity) {
    this.activity = activity;
    model = new WithdrawRecordModel();
  }

  public void loadRecords(){
    activity.showLoading();
    AppContext.getInstance().getExecutor().execute(new WithdrawRecordLoadTask(this));
  }
}
