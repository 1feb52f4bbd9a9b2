/*
 * Butter Knife binding for InviteRuleActivity: it looks up the content layout, the list and the
 * three text views in source and assigns them to the activity's fields. A missing or mistyped view
 * makes the lookup throw. unbind only clears the target reference.
 */
package com.vallenix.news.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;

/**
 * @warning 不要修改！ 工具自动生成。
 */
public class InviteRuleActivity_ViewBinding<T extends InviteRuleActivity> implements Unbinder {
    protected T target;

    public InviteRuleActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.layout_success = Utils.findRequiredView(source, R.id.layout_success, "field 'layout_success'");
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
