/*
 * Butter Knife binding for HomeFragment: the constructor finds the pull-to-refresh view, the
 * spinner and the error layout in the inflated root and assigns them to the fragment's fields, and
 * Utils throws if one is missing. unbind clears only the target reference.
 */
package com.vallenix.news.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;
import com.example.ace.common.pulltorefresh.MyPullToRefreshView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
	protected T target;

	public HomeFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.layout_success = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layout_success'", MyPullToRefreshView.class);
		target.pb = Utils.findRequiredView(source, R.id.pb, "field 'pb'");
		target.layout_error = Utils.findRequiredView(source, R.id.layout_error, "field 'layout_error'");
	}

	@Override
	public void unbind() {
		target = null;
	}
}
