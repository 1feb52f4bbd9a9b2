/*
 * Binds the three footer views of a MainTabActivity from a source view and clears them on unbind.
 */
package com.vallenix.news.maintab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;

public class MainTabActivity_ViewBinding<T extends MainTabActivity> implements Unbinder {
  protected T target;

  public MainTabActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when an ID is missing from the layout, naming the field in its
    // message.
    target.layout_mine = Utils.findRequiredView(source, R.id.layout_mine, "field 'layout_mine'");
    target.layout_home = Utils.findRequiredView(source, R.id.layout_home, "field 'layout_home'");
    target.layout_task_list = Utils.findRequiredView(source, R.id.layout_task_list, "field 'layout_task_list'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_mine = null;
    target.layout_home = null;
    target.layout_task_list = null;

    this.target = null;
  }
}
