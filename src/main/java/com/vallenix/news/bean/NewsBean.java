package com.vallenix.news.bean;

/**
 * target_url is the page shown for this item.
 */
public class NewsBean {
    public String id; // ID
    public String img_url; // 图片地址
    public String title; // 标题
    public String subTitle; // 副标题
    public String target_url; // 网址
    public String shareText; // 分享文字
    public String shareImage; // 分享图片
}
