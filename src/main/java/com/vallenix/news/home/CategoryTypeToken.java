/*
 * Gson TypeToken subclass whose generic superclass records List of HomeCategoryBean, so getType
 * yields that full type for CategoryRepository.
 */
package com.vallenix.news.home;

import com.vallenix.news.bean.HomeCategoryBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CategoryTypeToken extends TypeToken<List<HomeCategoryBean>> {

    final CategoryRepository repository;

    CategoryTypeToken(CategoryRepository repository) {
        this.repository = repository;
    }
}
