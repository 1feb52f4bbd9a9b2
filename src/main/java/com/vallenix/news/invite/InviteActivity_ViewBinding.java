/*
 * Butter Knife binding for InviteActivity: the constructor finds each bound id in source and
 * assigns the view to the activity's matching field. A missing or wrongly typed view makes the
 * lookup throw, naming the quoted field. unbind clears only this binding's reference to the
 * activity.
 */
package com.vallenix.news.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CommonHead;

/**
 * @warning 不要修改！ 工具自动生成。
 */
public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
    /**
     * Kept only so that unbind can clear it.
     */
    protected T target;

    public InviteActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", CommonHead.class);
        target.layout_success = Utils.findRequiredView(source, R.id.layout_success, "field 'layout_success'");
        target.iv_reward_rule = Utils.findRequiredViewAsType(source, R.id.iv_reward_rule, "field 'iv_reward_rule'", ImageView.class);
        target.tv_invite_income = Utils.findRequiredViewAsType(source, R.id.tv_invite_income, "field 'tv_invite_income'", TextView.class);
        target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
        target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
        target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
