/*
 * Assigns the six profile views of PersonCenterActivity by id from the given root.
 * Utils.findRequiredViewAsType checks that each view exists and has the declared type. A layout
 * missing one of them fails here, at binding, rather than later in onResume. unbind clears only
 * the target reference; the activity's fields keep their views.
 */
package com.vallenix.news.person_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;

public class PersonCenterActivity_ViewBinding<T extends PersonCenterActivity> implements Unbinder {
  protected T target;

  public PersonCenterActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(view, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_my_gold = Utils.findRequiredViewAsType(view, R.id.tv_my_gold, "field 'tv_my_gold'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_total = Utils.findRequiredViewAsType(view, R.id.tv_money_total, "field 'tv_money_total'", TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
