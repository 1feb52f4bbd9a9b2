/*
 * Adapter for the history list that keeps no data of its own: the item count and the rows come
 * from the activity's current newsList. To change what is shown, the activity swaps that field and
 * calls notifyDataSetChanged. Holders are the activity's inner HistoryItemHolder, built through
 * the activity instance.
 */
package com.vallenix.news.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.news.R;

class HistoryAdapter extends RecyclerView.Adapter
{
    HistoryActivity activity;

    HistoryAdapter(HistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindHolder((HistoryActivity.HistoryItemHolder) holder, position);
    }

    public HistoryActivity.HistoryItemHolder createHolder(ViewGroup parent, int viewType)
    {
        // The inner-class holder needs an enclosing activity instance, hence activity.new; the row
        // is inflated without a parent.
        return activity.new HistoryItemHolder(View.inflate(activity, R.layout.activity_history_item, null));
    }

    public void bindHolder(HistoryActivity.HistoryItemHolder holder, int position)
    {
        holder.bind(activity.newsList.get(position));

        // The first row hides its top divider so that no line sits above the list; INVISIBLE keeps
        // the divider's space, so every row keeps the same height.
        if (position == 0)
        {
            holder.dividerTop.setVisibility(View.INVISIBLE);
        } else
        {
            holder.dividerTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list, as before the first load, gives 0 rows.
        return activity.newsList == null ? 0 : activity.newsList.size();
    }
}
