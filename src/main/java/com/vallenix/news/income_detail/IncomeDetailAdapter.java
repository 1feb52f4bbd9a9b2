/*
 * Feeds the activity's items list into its RecyclerView, one row per entry. It reads
 * activity.items on every call and keeps no copy of its own, so the activity must notify it after
 * swapping the list.
 */
package com.vallenix.news.income_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.news.R;

class IncomeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final IncomeDetailActivity activity;

    IncomeDetailAdapter(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list, as before any model arrives, counts as no rows.
        return activity.items == null ? 0 : activity.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IncomeDetailActivity.IncomeDetailViewHolder) holder, position);
    }

    public IncomeDetailActivity.IncomeDetailViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The holder is an inner class of the activity, so it is built through that instance; the
        // row layout is inflated with no parent.
        return activity.new IncomeDetailViewHolder(View.inflate(activity.getBaseContext(), R.layout.activity_income_detail_item, null));
    }

    public void bindItem(IncomeDetailActivity.IncomeDetailViewHolder holder, int position) {
        holder.bind(activity.items.get(position));
        // The first row hides its top divider, and INVISIBLE keeps its space. Both branches are
        // needed because a recycled holder keeps whatever visibility it was last given.
        if (position == 0) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

}
