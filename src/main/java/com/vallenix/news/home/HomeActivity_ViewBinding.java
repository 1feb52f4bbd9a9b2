/*
 * Butter Knife binding for HomeActivity: the constructor finds the four views in the source view
 * and assigns them to the activity's fields, and Utils throws when a required view is missing.
 * unbind only drops the reference to the activity; the fields keep their views.
 */
package com.vallenix.news.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
	protected T target;

	public HomeActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.red_envelope = Utils.findRequiredView(source, R.id.red_envelope, "field 'red_envelope'");
		target.layout_success = Utils.findRequiredView(source, R.id.layout_success, "field 'layout_success'");
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
	}

	@Override
	public void unbind() {
		target = null;
	}
}
