/*
 * Starts a category load: shows the activity's loading view on the calling thread, then hands the
 * network fetch to the shared executor as a CategoryFetchTask.
 */
package com.vallenix.news.home;

import com.example.ace.common.app.AppContext;

class CategoryLoader {

    final HomeActivity activity;
    CategoryRepository repository;

    public CategoryLoader(HomeActivity activity) {
        this.activity = activity;
        repository = new CategoryRepository();
    }

    public void load() {
        activity.showLoading();
        AppContext.getInstance().getExecutor().execute(new CategoryFetchTask(this));
    }
}
