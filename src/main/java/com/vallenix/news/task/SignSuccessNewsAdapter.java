/*
 * Lists the news entries returned with a sign-in success inside the success dialog, binding each
 * NewsBean to a NewsViewHolder owned by the activity.
 */
package com.vallenix.news.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.news.R;
import com.vallenix.news.bean.SignSuccessModelBean;

class SignSuccessNewsAdapter extends RecyclerView.Adapter {

    final TaskListActivity activity;
    final SignSuccessModelBean bean;

    SignSuccessNewsAdapter(TaskListActivity activity, SignSuccessModelBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNewsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNewsItem((TaskListActivity.NewsViewHolder) holder, position);
    }

    public TaskListActivity.NewsViewHolder createNewsViewHolder(ViewGroup parent, int viewType) {
        return activity.new NewsViewHolder(View.inflate(activity.getBaseContext(), R.layout.sign_success_news_item, null));
    }

    public void bindNewsItem(TaskListActivity.NewsViewHolder holder, int position) {
        holder.bind(bean.newsData.get(position));
        // The first row hides its top divider so the list does not open with a line. INVISIBLE
        // keeps the divider's space, so every row has the same height.
        if (position == 0) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        }
        else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            count = bean.newsData.size();
        } catch (Exception e) {

        }

        return count;
    }
}
