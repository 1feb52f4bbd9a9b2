/*
 * Sign-in result carrying today's reward and a list of news items.
 */
package com.vallenix.news.bean;

import java.util.List;

public class SignSuccessModelBean {

    /**
     * 今天的奖励
     */
    public String reward;
    public List<NewsBean> newsData;

}
