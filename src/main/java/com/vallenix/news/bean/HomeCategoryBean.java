/*
 * Serializable home category with an id and a name.
 */
package com.vallenix.news.bean;

import java.io.Serializable;

public class HomeCategoryBean  implements Serializable{

    public String id; // 分类id
    public String name; // 分类名称
}
