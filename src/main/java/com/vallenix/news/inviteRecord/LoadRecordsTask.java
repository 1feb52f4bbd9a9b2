/*
 * Worker-thread step for loading the first page: it requests startPage through the presenter's
 * shared loader and hands the result to LoadRecordsResultTask on the main thread. The same task
 * serves the initial load, retry and pull-down refresh, told apart by its refresh flag.
 */
package com.vallenix.news.inviteRecord;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;
import com.vallenix.news.bean.BaseItemBean;

import java.util.List;

class LoadRecordsTask implements Runnable {
    final InviteRecordPresenter presenter;
    final boolean refresh;
    List<BaseItemBean> records;

    LoadRecordsTask(InviteRecordPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        HttpResponseBean response;
        // Takes the first page's records before another load can replace them.
        synchronized (presenter.loader) {
            response = presenter.loader.loadPage(InviteRecordActivity.startPage);
            records = presenter.loader.records;
        }
        // The result step reads records and refresh from this task, so both are set before
        // posting.
        AppContext.getInstance().getMainHandler().post(new LoadRecordsResultTask(this, response));
    }
}
