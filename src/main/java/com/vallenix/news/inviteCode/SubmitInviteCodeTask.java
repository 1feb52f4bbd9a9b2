/*
 * Worker-thread step of an invite-code submission: it sends the code through the presenter's
 * InviteCodeApi and posts the response to the main handler, where SubmitInviteCodeResultTask
 * updates the UI.
 */
package com.vallenix.news.inviteCode;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class SubmitInviteCodeTask implements Runnable {
    final InviteCodePresenter presenter;

    SubmitInviteCodeTask(InviteCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The code is read from the input field again here, so it is whatever the field holds when
        // the task runs.
        HttpResponseBean responseBean = presenter.api.requestInviteCode(presenter.activity.getInviteCode());
        AppContext.getInstance().getMainHandler().post(new SubmitInviteCodeResultTask(this, responseBean));
    }
}
