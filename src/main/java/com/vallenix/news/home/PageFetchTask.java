package com.vallenix.news.home;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.app.AppContext;

/**
 * Fetches one specific page for appending.
 */
class PageFetchTask implements Runnable {

    final NewsLoader loader;
    final int page;
    PageFetchTask(NewsLoader loader, int page) {
        this.loader = loader;
        this.page = page;
    }

    @Override public void run() {
        HttpResponseBean response = loader.repository.fetchNews(loader.fragment.getCategory().id, page);
        AppContext.getInstance().getMainHandler().post(new PageFetchResultTask(this, response));
    }
}
