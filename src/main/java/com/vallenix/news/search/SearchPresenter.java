/*
 * Owns the shared SearchModelRequest. Each loadSearchWords call submits a new SearchModelTask to
 * the app executor.
 */
package com.vallenix.news.search;

import com.example.ace.common.app.AppContext;

class SearchPresenter {

    final SearchActivity activity;
    SearchModelRequest loader;

    public SearchPresenter(SearchActivity activity) {
        this.activity = activity;
        loader = new SearchModelRequest();
    }

    public void loadSearchWords(){
        AppContext.getInstance().getExecutor().execute(new SearchModelTask(this));
    }
}
