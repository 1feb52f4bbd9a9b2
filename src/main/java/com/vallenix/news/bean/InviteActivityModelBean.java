/*
 * Data for the invite screen: reward amount, invite code, earnings, rule image, sharing content
 * and the invited-person count.
 */
package com.vallenix.news.bean;

public class InviteActivityModelBean {
    public String gold; // 能够获得的金币
    public String inviteCode; // 邀请码
    public String income_invite; // 邀请收益
    public String img_reward_rule; // 邀请奖励规则图片
    public String shareImage; // 分享图片
    public String shareText;

    /**
     * 邀请注册的一共有多少个人
     */
    public String invitePerson;
}
