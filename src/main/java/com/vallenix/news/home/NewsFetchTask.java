/*
 * Background job for a full load: fetches the start page for the fragment's category, keeps the
 * parsed list, and posts a NewsFetchResultTask carrying the refresh flag to the main thread.
 */
package com.vallenix.news.home;

import com.vallenix.news.inviteRecord.InviteRecordActivity;
import com.example.ace.common.bean.HttpResponseBean;
import com.vallenix.news.bean.HomeNewsBean;

import java.util.List;
import com.example.ace.common.app.AppContext;

class NewsFetchTask implements Runnable {

    final NewsLoader loader;
    final boolean refresh;
    List<HomeNewsBean> news;

    NewsFetchTask(NewsLoader loader, boolean refresh) {
        this.loader = loader;
        this.refresh = refresh;
    }

    @Override public void run() {
        HttpResponseBean response;
        // Takes this page's news before another load can replace them.
        synchronized (loader.repository) {
            response = loader.repository.fetchNews(loader.fragment.getCategory().id, InviteRecordActivity.startPage);
            // After a failed request this is an earlier load's list; the result task uses it only
            // on success.
            news = loader.repository.news;
        }
        AppContext.getInstance().getMainHandler().post(new NewsFetchResultTask(this, response));
    }

}
