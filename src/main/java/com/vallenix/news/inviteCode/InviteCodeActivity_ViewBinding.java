/*
 * Butter Knife binder that fills the activity's header, prompt text and code input fields from the
 * given root view, and clears them again on unbind. Each lookup fails at bind time if the view id
 * is missing or the view has another type, rather than leaving a null field.
 */
package com.vallenix.news.inviteCode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CommonHead;

public class InviteCodeActivity_ViewBinding<T extends InviteCodeActivity> implements Unbinder {
    protected T target;

    public InviteCodeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.layout_head = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", CommonHead.class);
        target.tv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.et = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    }

    @Override
    public void unbind() {
        // The null check makes a second unbind a no-op, since target is cleared at the end of the
        // first.
        if (target != null) {
            target.layout_head = null;
            target.tv = null;
            target.et = null;
            target = null;
        }
    }

}
