/*
 * RecyclerView adapter for the grid of withdraw amounts that reads the activity's withdrawItems
 * list directly instead of keeping its own copy. Whenever the activity replaces that list it must
 * notify the adapter, which setWithdrawItems does. Holders are inner instances of the activity, so
 * their clicks can change its selection and panels.
 */
package com.vallenix.news.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vallenix.news.R;

class TransferOutAdapter extends RecyclerView.Adapter {
    final TransferOutToWXActivity activity;

    TransferOutAdapter(TransferOutToWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TransferOutToWXActivity.WithdrawItemHolder) holder, position);
    }

    public TransferOutToWXActivity.WithdrawItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // The activity.new syntax is required because WithdrawItemHolder is a non-static inner
        // class; inflating with the parent and false takes the grid's layout params without
        // attaching the view.
        return activity.new WithdrawItemHolder(LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.activity_transfer_out_to_wx_item, parent, false));
    }

    public void bindItem(TransferOutToWXActivity.WithdrawItemHolder holder, int position) {
        holder.bind(activity.withdrawItems.get(position));
    }

    @Override
    public int getItemCount() {
        // Before the first load the list is null, which counts as zero items.
        return activity.withdrawItems == null ? 0 : activity.withdrawItems.size();
    }
}
