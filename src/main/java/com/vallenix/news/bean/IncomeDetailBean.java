package com.vallenix.news.bean;

/**
 * Plain holder; the time is kept as text.
 */
public class IncomeDetailBean {

    public String title; // 标题
    public String subTitle; // 副标题
    public String time; // 时间
}
