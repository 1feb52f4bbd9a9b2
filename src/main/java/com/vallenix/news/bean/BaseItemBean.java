package com.vallenix.news.bean;

public class BaseItemBean {

    public String title; // 标题
    public String subTitle; // 副标题
    public String content; //内容
}
