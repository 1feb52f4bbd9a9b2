/*
 * Home feed news item whose identity is its id alone, so lists and sets treat items with the same
 * id as one.
 */
package com.vallenix.news.bean;

import java.util.List;
import java.util.Objects;

public class HomeNewsBean {

    /**
     * These constants name the three values that type can hold.
     */
    public static final int LAY_TYPE_1 = 0;
    public static final int LAY_TYPE_3 = 1;
    public static final int LAY_TYPE_AD = 2;

    public int type; // 0表示一行,1表示三行,2表示广告
    public String id; // id
    public String title;// 标题
    public String time; // 发布时间
    public List<String> image; // 图片地址
    public String target_url;// 目标网址
    public String source; // 新闻来源
    public String shareImage; // 分享图片
    public String shareText;  // 分享文字

    @Override
    public boolean equals(Object o) {
        // Two items with null ids are equal.
        return o instanceof HomeNewsBean && Objects.equals(id, ((HomeNewsBean) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
