/*
 * Assigns MsgActivity's header and list fields from the given root view by id.
 * Utils.findRequiredViewAsType checks that each view exists and has the expected type. unbind only
 * drops the target reference, and the activity's fields keep their views.
 */
package com.vallenix.news.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CommonHead;

public class MsgActivity_ViewBinding<T extends MsgActivity> implements Unbinder {
  protected T target;

  public MsgActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.layout_head = Utils.findRequiredViewAsType(view, R.id.layout_head, "field 'layout_head'", CommonHead.class);
    target.layout_success = Utils.findRequiredViewAsType(view, R.id.layout_success, "field 'layout_success'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
