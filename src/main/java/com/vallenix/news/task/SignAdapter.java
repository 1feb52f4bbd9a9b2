/*
 * Feeds the activity's signList into the seven-column sign-in grid, inflating one item view per
 * entry and letting SignViewHolder fill it.
 */
package com.vallenix.news.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.news.R;

class SignAdapter extends RecyclerView.Adapter {

    final TaskListActivity activity;

    SignAdapter(TaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSignViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSignItem((TaskListActivity.SignViewHolder) holder, position);
    }

    public TaskListActivity.SignViewHolder createSignViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout parameters declared on the item's root
        // element.
        return activity.new SignViewHolder(View.inflate(activity.getBaseContext(), R.layout.activity_task_list_sign_item, null));
    }

    public void bindSignItem(TaskListActivity.SignViewHolder holder, int position) {
        holder.bind(activity.signList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first bindTaskData, reports zero items, so bindSignItem never
        // runs against missing data.
        return activity.signList == null ? 0 : activity.signList.size();
    }
}
