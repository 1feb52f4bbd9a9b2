/*
 * Result of opening a treasure: the reward and what to share.
 */
package com.vallenix.news.bean;

public class OpenTreasureSuccessModelBean {

    public String reward; //获得的奖励金币数
    public String shareImage; // 分享时使用的图片
    public String shareText; // 分享时使用的文案

}
