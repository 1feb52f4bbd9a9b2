/*
 * Shows the loading state, then queues a new fetch task on the shared executor. The single request
 * object is reused, so a reload overwrites its model.
 */
package com.vallenix.news.invite;

import com.example.ace.common.app.AppContext;

class InviteRulePresenter {

    final InviteRuleActivity activity;
    InviteRuleRequest request;

    public InviteRulePresenter(InviteRuleActivity activity) {
        this.activity = activity;
        request = new InviteRuleRequest();
    }

    public void load() {
        activity.showLoading();
        AppContext.getInstance().getExecutor().execute(new InviteRuleFetchTask(this));
    }
}
