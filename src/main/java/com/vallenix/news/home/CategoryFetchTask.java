/*
 * Runs on the shared executor: fetches the categories through the loader's repository off the main
 * thread, then posts the response to the main handler as a CategoryResultTask.
 */
package com.vallenix.news.home;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.app.AppContext;

class CategoryFetchTask implements Runnable {

    final CategoryLoader loader;

    CategoryFetchTask(CategoryLoader loader) {
        this.loader = loader;
    }

    @Override public void run() {
        HttpResponseBean response = loader.repository.fetchCategories();
        AppContext.getInstance().getMainHandler().post(new CategoryResultTask(this, response));
    }

}
