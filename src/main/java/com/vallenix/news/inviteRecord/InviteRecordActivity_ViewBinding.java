/*
 * Butter Knife binder that fills the record screen's header and pull-to-refresh container from the
 * given root view and clears them on unbind. Each lookup fails at bind time when the id is missing
 * or the view has another type.
 */
package com.vallenix.news.inviteRecord;

import android.view.View;

import butterknife.Unbinder;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CommonHead;
import com.example.ace.common.pulltorefresh.MyPullToRefreshView;

public class InviteRecordActivity_ViewBinding<T extends InviteRecordActivity> implements Unbinder {
    protected T target;

    public InviteRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.layout_head = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", CommonHead.class);
        target.layout_success = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layout_success'", MyPullToRefreshView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and does nothing.
        if (target != null) {
            target.layout_head = null;
            target.layout_success = null;
            target = null;
        }
    }

}
