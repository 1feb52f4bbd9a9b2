package com.vallenix.news.bean;

/**
 * Plain holder; the time is kept as text.
 */
public class MsgBean {

    public String title; // 标题
    public String content; // 内容
    public String time; // 时间
}
