/*
 * Starts news requests for one fragment on the shared executor through a single repository; only a
 * full load that is not a refresh shows the spinner first.
 */
package com.vallenix.news.home;

import com.example.ace.common.app.AppContext;

class NewsLoader {

    final HomeFragment fragment;
    NewsRepository repository;

    public NewsLoader(HomeFragment fragment) {
        this.fragment = fragment;
        repository = new NewsRepository();
    }

    public void loadNews(boolean isRefresh) {
        if(!isRefresh)
        fragment.showLoading();
        AppContext.getInstance().getExecutor().execute(new NewsFetchTask(this, isRefresh));
    }

    public void loadPage(int page) {
        AppContext.getInstance().getExecutor().execute(new PageFetchTask(this, page));
    }

}
