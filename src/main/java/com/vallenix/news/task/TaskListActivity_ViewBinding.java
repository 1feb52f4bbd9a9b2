/*
 * Connects TaskListActivity's annotated view fields to the views of a layout and releases them
 * again. The constructor looks up each id under source and stores the result in the matching field
 * of target, casting wherever the field has a narrower type. unbind clears the same fields so the
 * activity no longer holds its views.
 */
package com.vallenix.news.task;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CountDownTextView;

public class TaskListActivity_ViewBinding<T extends TaskListActivity> implements Unbinder {
  protected T target;

  public TaskListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butterknife's findRequired helpers throw an IllegalStateException naming the field when an
    // id is absent from source. A layout missing one of these views therefore fails here rather
    // than at first use.
    target.layout_success = Utils.findRequiredView(source, R.id.layout_success, "field 'layout_success'");
    target.rv_sign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rv_sign'", RecyclerView.class);
    target.rv_task_list = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rv_task_list'", RecyclerView.class);
    target.btn_sign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btn_sign'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.layout_treasure = Utils.findRequiredView(source, R.id.layout_treasure, "field 'layout_treasure'");
    target.tv_treasure_title = Utils.findRequiredViewAsType(source, R.id.tv_treasure_title, "field 'tv_treasure_title'", TextView.class);
    target.tv_treasure_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_treasure_subtitle, "field 'tv_treasure_subtitle'", CountDownTextView.class);
    target.layout_banner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layout_banner'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because this.target is cleared at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_success = null;
    target.rv_sign = null;
    target.rv_task_list = null;
    target.btn_sign = null;
    target.tv_hint = null;
    target.layout_treasure = null;
    target.tv_treasure_title = null;
    target.tv_treasure_subtitle = null;
    target.layout_banner = null;

    this.target = null;
  }
}
