/*
 * Withdrawal option whose status code is read only through three predicates.
 */
package com.vallenix.news.bean;

public class WithdrawItemBean {

    int status; // 1代表新用户  2代表未激活   3代表激活可提现
    public int amount; // 提现金额
    public String amount_show;// 要显示的金额

    /**
     * Status values other than 1, 2 or 3, such as the default 0, make all three false.
     */
    public boolean isNewUser() {
        if (status == 1) {
            return true;
        }
        return false;
    }

    public boolean isNeedActivate() {
        if (status == 2) {
            return true;
        }
        return false;
    }

    public boolean isActivated() {
        if (status == 3) {
            return true;
        }
        return false;
    }
}
