/*
 * Runs on the executor: does the blocking rule fetch, then posts the result task to the main
 * handler so the rule views are updated there.
 */
package com.vallenix.news.invite;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class InviteRuleFetchTask implements Runnable {
    final InviteRulePresenter presenter;

    InviteRuleFetchTask(InviteRulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        HttpResponseBean response = presenter.request.fetch();
        AppContext.getInstance().getMainHandler().post(new InviteRuleResultTask(this, response));
    }
}
