/*
 * Plain title, subtitle and content holder whose equality compares all three fields.
 */
package com.vallenix.news.bean;

import java.util.Objects;

public class BaseItemBean {

    public String title; // 标题
    public String subTitle; // 副标题
    public String content; //内容

    @Override
    public boolean equals(Object o) {
        // Comparison is null-safe through Objects.equals, a subclass instance with equal fields
        // also counts as equal, and hashCode uses the same three fields.
        if (!(o instanceof BaseItemBean)) return false;
        BaseItemBean other = (BaseItemBean) o;
        return Objects.equals(title, other.title) && Objects.equals(subTitle, other.subTitle)
                && Objects.equals(content, other.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subTitle, content);
    }
}
