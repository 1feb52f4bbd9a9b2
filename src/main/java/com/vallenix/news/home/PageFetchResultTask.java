/*
 * Applies a page load on the main thread: new items are appended, the page number advances only if
 * something was added, and an empty successful page ends further paging.
 */
package com.vallenix.news.home;

import com.example.ace.common.bean.HttpResponseBean;

class PageFetchResultTask implements Runnable {

    final PageFetchTask task;
    final HttpResponseBean response;

    PageFetchResultTask(PageFetchTask task, HttpResponseBean response) {
        this.task = task;
        this.response = response;
    }

    @Override public void run() {
        // A failed request keeps hasMore true, so pulling up can try again.
        boolean hasMore = true;
        if (response.success()) {
            if (task.loader.fragment.appendNews(task.news)) {
                task.loader.fragment.setPage(task.page);
            }
            if (task.news.isEmpty()) {
                hasMore = false;
            }
        }
        task.loader.fragment.onLoadComplete(hasMore);

    }
}
