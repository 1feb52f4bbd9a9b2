/*
 * Butter Knife binding that sets the header and list fields of WithdrawRecordActivity by id, and
 * throws an exception naming the field if a view is missing or has the wrong type.
 */
package com.vallenix.news.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CommonHead;

public class WithdrawRecordActivity_ViewBinding<T extends WithdrawRecordActivity> implements Unbinder {
  protected T target;

  public WithdrawRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", CommonHead.class);
    target.layout_success = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layout_success'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Unbinding only drops the reference to the activity.
    target = null;
  }
}
