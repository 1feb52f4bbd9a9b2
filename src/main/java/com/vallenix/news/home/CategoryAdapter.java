/*
 * Feeds the activity's categories list into the horizontal tab strip. It reads the list from the
 * activity on every count and bind, so it always follows whatever setCategories stored last.
 */
package com.vallenix.news.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vallenix.news.R;

class CategoryAdapter extends RecyclerView.Adapter<HomeActivity.CategoryHolder> {

    final HomeActivity activity;

    CategoryAdapter(HomeActivity activity) {
        this.activity = activity;
    }

    @Override public HomeActivity.CategoryHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createCategoryHolder(parent, type);
    }

    @Override public void onBindViewHolder(HomeActivity.CategoryHolder holder, int position) {
        bindCategoryHolder(holder, position);
    }

    @Override public int getItemCount() {
        return activity.categories == null ? 0 : activity.categories.size();
    }

    ///////////////////// wrapper ///////////////////
    public HomeActivity.CategoryHolder createCategoryHolder(ViewGroup parent, int type) {
        return activity.new CategoryHolder(LayoutInflater.from(activity).inflate(R.layout.activity_home_category_item, parent, false));
    }

    public void bindCategoryHolder(HomeActivity.CategoryHolder holder, int position) {
        holder.bind(activity.categories.get(position), position);
        // Binding position 0 while no tab is selected runs that tab's click in code, which selects
        // it and pages the pager to 0. onClick ignores its argument, so null is enough.
        if (position == 0 && activity.selectedHolder == null) holder.onClick(null);
    }
}
