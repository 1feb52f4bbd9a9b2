package com.vallenix.news.inviteRecord;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

/**
 * Background task that always requests the first page, for the initial load or a refresh.
 */
class LoadRecordsTask implements Runnable {
    final InviteRecordPresenter presenter;
    final boolean refresh;

    LoadRecordsTask(InviteRecordPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        // Runs on the executor thread, then posts the result to the main handler.
        HttpResponseBean response = presenter.loader.loadPage(InviteRecordActivity.startPage);
        AppContext.getInstance().getMainHandler().post(new LoadRecordsResultTask(this, response));
    }
}
