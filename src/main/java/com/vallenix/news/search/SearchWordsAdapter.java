/*
 * Shows SearchActivity.words in the grid, reading the list straight from the activity and creating
 * SearchWordViewHolder instances tied to that activity. While words is null the count is zero, so
 * no binding happens before the first successful load.
 */
package com.vallenix.news.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vallenix.news.R;

class SearchWordsAdapter extends RecyclerView.Adapter{
    final SearchActivity activity;

    SearchWordsAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWordViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWordViewHolder((SearchActivity.SearchWordViewHolder)holder, position);
    }

    public SearchActivity.SearchWordViewHolder createWordViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching the view to RecyclerView.
        return activity.new SearchWordViewHolder(LayoutInflater.from(activity.getBaseContext())
                .inflate(R.layout.search_web_view_search_words_item, parent, false));
    }

    public void bindWordViewHolder(SearchActivity.SearchWordViewHolder holder, int position) {
        holder.bind(activity.words.get(position));
    }

    @Override
    public int getItemCount() {
        return activity.words == null ? 0 : activity.words.size();
    }
}
