/*
 * Fills all four of HistoryActivity's bound fields from the given root view. Each id is checked to
 * exist and, except for the plain layout_success view, cast to the field's type. The quoted names
 * appear in the error when a view is missing. unbind drops only the target reference, and the
 * views already assigned stay set.
 */
package com.vallenix.news.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CommonHead;

/**
 * Binds HistoryActivity fields by id.
 */
public class HistoryActivity_ViewBinding<T extends HistoryActivity> implements Unbinder
{
    protected T target;

    public HistoryActivity_ViewBinding(T target, View source)
    {
        this.target = target;
        target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", CommonHead.class);
        // findRequiredView returns a plain View, which is all layout_success needs as the success
        // container.
        target.layout_success = Utils.findRequiredView(source, R.id.layout_success, "field 'layout_success'");
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
