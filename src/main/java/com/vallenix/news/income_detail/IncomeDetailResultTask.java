/*
 * Applies a finished fetch on the main thread. On success it copies the four totals into the
 * activity, passes the whole model to setModel to fill the list, and then shows the success view.
 * On failure it shows the error view, whose button retries. The model is read only in the success
 * branch, since only a successful fetch sets it.
 */
package com.vallenix.news.income_detail;

import com.example.ace.common.bean.HttpResponseBean;

class IncomeDetailResultTask implements Runnable {
    final IncomeDetailFetchTask fetchTask;
    final HttpResponseBean response;

    IncomeDetailResultTask(IncomeDetailFetchTask fetchTask, HttpResponseBean response) {
        this.fetchTask = fetchTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.success()) {
            fetchTask.presenter.activity.setMoneyTotal(fetchTask.presenter.request.model.money_total);
            fetchTask.presenter.activity.setMoney(fetchTask.presenter.request.model.money);
            fetchTask.presenter.activity.setGold(fetchTask.presenter.request.model.gold);
            fetchTask.presenter.activity.setMoneyWithdrawn(fetchTask.presenter.request.model.money_withdrawn);
            fetchTask.presenter.activity.setModel(fetchTask.presenter.request.model);
            fetchTask.presenter.activity.showSuccess();
        } else {
            fetchTask.presenter.activity.showError();
        }

    }
}
