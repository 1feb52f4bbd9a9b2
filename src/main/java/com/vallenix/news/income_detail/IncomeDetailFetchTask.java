/*
 * Runs on the executor: does the blocking fetch, then posts a result task to the main handler so
 * view updates happen there. It passes itself along so the result task can reach the presenter.
 */
package com.vallenix.news.income_detail;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class IncomeDetailFetchTask implements Runnable {
    final IncomeDetailPresenter presenter;

    IncomeDetailFetchTask(IncomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        HttpResponseBean response = presenter.request.fetch();
        AppContext.getInstance().getMainHandler().post(new IncomeDetailResultTask(this, response));
    }
}
