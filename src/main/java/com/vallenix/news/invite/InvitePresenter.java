/*
 * Shows the loading state, then runs a new fetch task on the shared executor. The single request
 * object is reused, so each reload replaces its model.
 */
package com.vallenix.news.invite;

import com.example.ace.common.app.AppContext;

class InvitePresenter {

    final InviteActivity activity;
    InviteRequest request;

    public InvitePresenter(InviteActivity activity) {
        this.activity = activity;
        request = new InviteRequest();
    }

    public void load() {
        activity.showLoading();
        AppContext.getInstance().getExecutor().execute(new InviteFetchTask(this));
    }
}
