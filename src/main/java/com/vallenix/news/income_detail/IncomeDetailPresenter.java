/*
 * Starts a load: switches the activity to its loading state, then hands a new fetch task to the
 * shared executor. The presenter keeps one request object, so each reload overwrites that
 * request's model.
 */
package com.vallenix.news.income_detail;

import com.example.ace.common.app.AppContext;

class IncomeDetailPresenter {

    final IncomeDetailActivity activity;
    IncomeDetailRequest request;

    public IncomeDetailPresenter(IncomeDetailActivity activity) {
        this.activity = activity;
        request = new IncomeDetailRequest();
    }

    public void load() {
        activity.showLoading();
        AppContext.getInstance().getExecutor().execute(new IncomeDetailFetchTask(this));
    }
}
