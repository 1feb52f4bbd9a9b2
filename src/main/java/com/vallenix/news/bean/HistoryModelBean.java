/*
 * Holds two lists of news items: pushed ones and read ones.
 */
package com.vallenix.news.bean;

import java.util.List;

public class HistoryModelBean {
    public List<NewsBean> list_push; // 推送过的消息
    public List<NewsBean> list_read; // 看过的消息
}
