/*
 * Gson TypeToken subclass capturing List of HomeNewsBean, the type that NewsRepository parses each
 * news page into.
 */
package com.vallenix.news.home;

import com.vallenix.news.bean.HomeNewsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class NewsListType extends TypeToken<List<HomeNewsBean>> {

    final NewsRepository repository;

    NewsListType(NewsRepository repository) {
        this.repository = repository;
    }
}
