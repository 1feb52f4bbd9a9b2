/*
 * Income summary with gold and money balances, totals, and separate detail lists for gold and for
 * money.
 */
package com.vallenix.news.bean;

import java.util.List;

public class IncomeDetailModelBean {

    public String gold; // 金币数
    public String money; // 零钱数
    public String money_total; // 累计
    public String money_withdrawn; // 已提现总额
    public List<IncomeDetailBean> list_gold;
    public List<IncomeDetailBean> list_money;

}
