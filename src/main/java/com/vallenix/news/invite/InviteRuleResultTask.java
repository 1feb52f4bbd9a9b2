/*
 * Applies a finished rule fetch on the main thread. On success it sets the rule list, then the
 * three HTML texts, and then shows the success view. On failure it shows the error view with its
 * retry button. A null rule_data shows as an empty list because the adapter counts null as zero
 * rows.
 */
package com.vallenix.news.invite;

import com.example.ace.common.bean.HttpResponseBean;

class InviteRuleResultTask implements Runnable {
    final InviteRuleFetchTask fetchTask;
    final HttpResponseBean response;

    InviteRuleResultTask(InviteRuleFetchTask fetchTask, HttpResponseBean response) {
        this.fetchTask = fetchTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.success()) {
            fetchTask.presenter.activity.setRules(fetchTask.presenter.request.model.rule_data);
            fetchTask.presenter.activity.setText1(fetchTask.presenter.request.model.text1);
            fetchTask.presenter.activity.setText2(fetchTask.presenter.request.model.text2);
            fetchTask.presenter.activity.setText3(fetchTask.presenter.request.model.text3);
            fetchTask.presenter.activity.showSuccess();
        } else {
            fetchTask.presenter.activity.showError();
        }
    }
}
