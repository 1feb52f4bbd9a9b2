/*
 * One task in the task list, with display text, reward, sharing content and predicates that
 * classify it. The is- methods compare type, param or rewardType against fixed strings with the
 * literal first, so a null field gives false instead of an exception. The type predicates are
 * mutually exclusive, while the three timeline predicates read param and can hold alongside any
 * type.
 */
package com.vallenix.news.bean;

public class TaskListActivityItemBean {

    public String task_id; // 任务ID
    public String type; // 任务类型
    public String param; // param
    public String rewardType; // 金币还是红包
    public String title; // 标题
    public String subTitle; // 副标题
    public String btnText; // 按钮文字
    public String reward; // 奖励描述

    /**
     * 分享页面的URL
     */
    public String shareTargetUrl;

    /**
     * 分享用的文案
     */
    public String shareText;
    /**
     * 分享的子文案
     */
    public String shareSubText;
    /**
     * 分享的图片
     */
    public String shareImage;

    /**
     * Any rewardType other than exactly gold, including null or a different case, counts as not
     * gold.
     */
    public boolean isGoldType() {
        if ("gold".equals(rewardType)) {
            return true;
        }

        return false;
    }

    public boolean isInviteCode() {
        if ("inviteCode".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isInvite() {
        if ("invite".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isRead() {
        if ("read".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isReadPush() {
        if ("readPush".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isBindWX() {
        if ("bindWX".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isShareArticle() {
        if ("shareArticle".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isShare() {
        if ("share".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isWithdraw() {
        if ("withdraw".equals(type)) {
            return true;
        }
        return false;
    }

    /**
     * Only one of the three param checks can be true at once; a param matching none, such as null,
     * makes all three false.
     */
    public boolean isShareTextToTimeline() {
        if ("text_timeline".equals(param)) {
            return true;
        }
        return false;
    }


    public boolean isShareUrlToTimeline() {
        if ("url_timeline".equals(param)) {
            return true;
        }
        return false;
    }


    public boolean isShareImgToTimeline() {
        if ("img_timeline".equals(param)) {
            return true;
        }
        return false;
    }
}
