/*
 * Worker-thread step of pull-up paging: it fetches one page through the presenter's shared loader
 * and keeps that page's records in its own field. It then posts LoadPageResultTask to the main
 * handler to update the list.
 */
package com.vallenix.news.inviteRecord;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;
import com.vallenix.news.bean.BaseItemBean;

import java.util.List;

class LoadPageTask implements Runnable {
    final InviteRecordPresenter presenter;
    final int page;
    List<BaseItemBean> records;

    LoadPageTask(InviteRecordPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void run() {
        HttpResponseBean response;
        // Takes this page's records before another load can replace them.
        synchronized (presenter.loader) {
            response = presenter.loader.loadPage(page);
            records = presenter.loader.records;
        }
        // Posted to the main thread because the result step changes views and the activity's list.
        AppContext.getInstance().getMainHandler().post(new LoadPageResultTask(this, response));
    }
}
