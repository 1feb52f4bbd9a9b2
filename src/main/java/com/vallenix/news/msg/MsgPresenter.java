/*
 * Starts a load: shows the loading view on the caller's thread, then hands a MsgFetchTask to the
 * shared executor. Owns the MsgLoader whose msgList the result step reads.
 */
package com.vallenix.news.msg;

import com.example.ace.common.app.AppContext;

class MsgPresenter {

    final MsgActivity activity;
    MsgLoader loader;

    public MsgPresenter(MsgActivity activity) {
        this.activity = activity;
        this.loader = new MsgLoader();
    }

    public void loadMessages() {
        activity.showLoading();
        AppContext.getInstance().getExecutor().execute(new MsgFetchTask(this));
    }

}
