/*
 * Background job for one extra page: fetches that page for the fragment's category, keeps the
 * parsed list, and posts a PageFetchResultTask carrying the page number to the main thread.
 */
package com.vallenix.news.home;

import com.example.ace.common.bean.HttpResponseBean;
import com.vallenix.news.bean.HomeNewsBean;

import java.util.List;
import com.example.ace.common.app.AppContext;

class PageFetchTask implements Runnable {

    final NewsLoader loader;
    final int page;
    List<HomeNewsBean> news;
    PageFetchTask(NewsLoader loader, int page) {
        this.loader = loader;
        this.page = page;
    }

    @Override public void run() {
        HttpResponseBean response;
        // Takes this page's news before another load can replace them.
        synchronized (loader.repository) {
            response = loader.repository.fetchNews(loader.fragment.getCategory().id, page);
            // After a failed request this is an earlier load's list; PageFetchResultTask reads it
            // only on success.
            news = loader.repository.news;
        }
        AppContext.getInstance().getMainHandler().post(new PageFetchResultTask(this, response));
    }
}
