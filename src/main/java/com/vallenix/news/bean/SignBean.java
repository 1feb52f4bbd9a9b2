package com.vallenix.news.bean;

/**
 * day and amount are text; signed is false by default.
 */
public class SignBean {

    public String day; //当前签到 分为表示，1代表第一天
    public String amount; // 金币数目
    public boolean signed; // 是否已签到


}
