/*
 * Runs on the executor: performs the blocking invite-page fetch, then posts a result task to the
 * main handler so the activity's views are updated there.
 */
package com.vallenix.news.invite;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class InviteFetchTask implements Runnable {
    final InvitePresenter presenter;

    InviteFetchTask(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        HttpResponseBean response = presenter.request.fetch();
        AppContext.getInstance().getMainHandler().post(new InviteResultTask(this, response));
    }
}
