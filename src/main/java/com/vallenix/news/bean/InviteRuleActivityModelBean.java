/*
 * Three text blocks and a list of rule items for the invite rules.
 */
package com.vallenix.news.bean;


import java.util.List;

public class InviteRuleActivityModelBean {

    public String text1;
    public String text2;
    public String text3;

    public List<BaseItemBean> rule_data;

}
