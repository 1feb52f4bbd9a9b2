package com.vallenix.news.bean;

public class WithdrawRecordBean {

    public String title; // 标题
    public String subTitle; // 副标题
    public String time; // 时间
    public String status; // 状态
}
