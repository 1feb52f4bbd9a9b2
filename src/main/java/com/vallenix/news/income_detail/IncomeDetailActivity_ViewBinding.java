/*
 * Butter Knife binding for IncomeDetailActivity: the constructor looks up each bound id in source
 * and writes the view into the activity's matching package-visible field. If a view is missing
 * from source or has the wrong type, the lookup throws, and the quoted field name appears in the
 * message. unbind only drops the reference to the activity; the activity's fields keep their
 * views.
 */
package com.vallenix.news.income_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CommonHead;

/**
 * @warning 不要修改！ 工具自动生成。
 */
public class IncomeDetailActivity_ViewBinding<T extends IncomeDetailActivity> implements Unbinder {
    /**
     * Kept only so that unbind can clear it.
     */
    protected T target;

    public IncomeDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", CommonHead.class);
        target.layout_success = Utils.findRequiredView(source, R.id.layout_success, "field 'layout_success'");
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_money_total = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tv_money_total'", TextView.class);
        target.tv_my_gold = Utils.findRequiredViewAsType(source, R.id.tv_my_gold, "field 'tv_my_gold'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_money_withdrawn = Utils.findRequiredViewAsType(source, R.id.tv_money_withdrawn, "field 'tv_money_withdrawn'", TextView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
