/*
 * Search screen data: popular search terms and a URL prefix for results.
 */
package com.vallenix.news.bean;

import java.util.List;

public class SearchActivityModelBean {

    /**
     * 热门搜索
     */
    public List<String> data;
    /**
     * 跳转网址前缀
     */
    public String searchUrlPrefix;

}
