package com.vallenix.news.inviteRecord;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

/**
 * Background task that fetches one later page and posts the result to the main thread.
 */
class LoadPageTask implements Runnable {
    final InviteRecordPresenter presenter;
    final int page;

    LoadPageTask(InviteRecordPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void run() {
        HttpResponseBean response = presenter.loader.loadPage(page);
        AppContext.getInstance().getMainHandler().post(new LoadPageResultTask(this, response));
    }
}
