/*
 * Starts invite-record loads for InviteRecordActivity on the shared executor. loadRecords fetches
 * the first page, and loadPage fetches a later one for pull-up paging; both go through the same
 * InviteRecordLoader.
 */
package com.vallenix.news.inviteRecord;

import com.example.ace.common.app.AppContext;

class InviteRecordPresenter {
    final InviteRecordActivity activity;
    InviteRecordLoader loader;

    public InviteRecordPresenter(InviteRecordActivity activity) {
        this.activity = activity;
        loader = new InviteRecordLoader();
    }

    /**
     * refresh is true for pull-down, where the header already shows progress, so the full-screen
     * loading state appears only for the initial load and retry.
     */
    public void loadRecords( boolean refresh) {
        if (!refresh) {
            activity.showLoading();
        }
        AppContext.getInstance().getExecutor().execute(new LoadRecordsTask(this, refresh));
    }

    public void loadPage(int page) {
        AppContext.getInstance().getExecutor().execute(new LoadPageTask(this, page));
    }
}
