/*
 * Background half of a load: runs the blocking request on the executor thread, then posts the
 * response in a MsgResultTask to the main handler, where views are touched.
 */
package com.vallenix.news.msg;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;

class MsgFetchTask implements Runnable {

    final MsgPresenter presenter;

    MsgFetchTask(MsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        HttpResponseBean response = presenter.loader.requestMsgList();
        AppContext.getInstance().getMainHandler().post(new MsgResultTask(this, response));
    }

}
