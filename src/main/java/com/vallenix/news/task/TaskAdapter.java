/*
 * Feeds the activity's taskList into the vertical task list, inflating one task row per entry and
 * handing its text, icon and button click to TaskViewHolder.
 */
package com.vallenix.news.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.news.R;

class TaskAdapter extends RecyclerView.Adapter {

    final TaskListActivity activity;

    TaskAdapter(TaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTaskViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTaskItem((TaskListActivity.TaskViewHolder) holder, position);
    }

    public TaskListActivity.TaskViewHolder createTaskViewHolder(ViewGroup parent, int viewType) {
        return activity.new TaskViewHolder(View.inflate(activity.getBaseContext(), R.layout.activity_task_list_item, null));
    }

    public void bindTaskItem(TaskListActivity.TaskViewHolder holder, int position) {
        holder.bind(activity.taskList.get(position));
        // Only the first row hides its top divider. The else branch is needed because a holder
        // bound at position 0 may later be reused lower down and must show its divider again.
        if (position == 0) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        }
        else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows while taskList is null, before showTaskList has supplied data.
        return activity.taskList == null ? 0 : activity.taskList.size();
    }
}
