/*
 * WeChat withdrawal screen data with withdrawal options and checks for a bound account and a real
 * name.
 */
package com.vallenix.news.bean;

import com.example.ace.common.util.StringUtils;

import java.util.List;

public class TransferOutToWXModelBean {

    public String avatar; // 头像
    public String nickName; // 微信昵称
    public String realName; // 真实姓名
    public List<WithdrawItemBean> data; // 列表
    public boolean withdrawn_today; // 今日是否已提现

    public boolean haveBindWX() {
        // Binding is judged only by a non-empty nickname.
        return !StringUtils.isEmpty(nickName);
    }

    public boolean haveSetRealName() {
        return !StringUtils.isEmpty(realName);
    }

}
