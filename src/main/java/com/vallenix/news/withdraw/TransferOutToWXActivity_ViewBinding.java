/*
 * Butter Knife binding that fills each @BindView field of TransferOutToWXActivity from the
 * inflated view tree, by id. findRequiredView throws an exception naming the field when an id is
 * missing, and findRequiredViewAsType also throws one when the view has the wrong type, so a
 * layout that does not match fails at binding time rather than later. Butter Knife finds this
 * class by the _ViewBinding suffix on the activity's name.
 */
package com.vallenix.news.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CommonHead;

/**
 * T is bounded by the activity type, so the same binding also serves subclasses.
 */
public class TransferOutToWXActivity_ViewBinding<T extends TransferOutToWXActivity> implements Unbinder {
  protected T target;

  public TransferOutToWXActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", CommonHead.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // Fields declared as a plain View need no type check, so the untyped lookup is used.
    target.layout_success = Utils.findRequiredView(source, R.id.layout_success, "field 'layout_success'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.layout_default = Utils.findRequiredView(source, R.id.layout_default, "field 'layout_default'");
    target.layout_withdraw = Utils.findRequiredView(source, R.id.layout_withdraw, "field 'layout_withdraw'");
    target.layout_withdrawn_today = Utils.findRequiredView(source, R.id.layout_withdrawn_today, "field 'layout_withdrawn_today'");
    target.layout_insufficient = Utils.findRequiredView(source, R.id.layout_insufficient, "field 'layout_insufficient'");
    target.layout_need_activate = Utils.findRequiredView(source, R.id.layout_need_activate, "field 'layout_need_activate'");
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.layout_acquire_authority = Utils.findRequiredView(source, R.id.layout_acquire_authority, "field 'layout_acquire_authority'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Unbinding only drops the reference to the activity; its fields keep the views they were
    // given.
    target = null;
  }
}
