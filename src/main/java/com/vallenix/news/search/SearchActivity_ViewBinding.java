/*
 * Binds SearchActivity's layout_success, et_search_word and rv_search_words fields from the root
 * view and throws if an id is missing. unbind nulls them, and a second unbind finds target null
 * and throws IllegalStateException.
 */
package com.vallenix.news.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // No cast is needed because layout_success is declared as a plain View.
    target.layout_success = Utils.findRequiredView(source, R.id.layout_success, "field 'layout_success'");
    target.et_search_word = Utils.findRequiredViewAsType(source, R.id.et_search_word, "field 'et_search_word'", EditText.class);
    target.rv_search_words = Utils.findRequiredViewAsType(source, R.id.rv_search_words, "field 'rv_search_words'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_success = null;
    target.et_search_word = null;
    target.rv_search_words = null;

    this.target = null;
  }
}
