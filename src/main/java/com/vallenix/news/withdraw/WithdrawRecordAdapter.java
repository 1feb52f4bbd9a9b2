/*
 * Shows the withdrawal records held by WithdrawRecordActivity in a RecyclerView. Every row uses
 * one item layout, and each holder is an inner instance of the activity.
 */
package com.vallenix.news.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.news.R;

/**
 * Lists the activity's records; reads activity.records directly, so setRecords must run before
 * showSuccess.
 */
class WithdrawRecordAdapter extends RecyclerView.Adapter{

  final WithdrawRecordActivity activity;

  WithdrawRecordAdapter(WithdrawRecordActivity activity) {
    this.activity = activity;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // Every row shares one layout, so viewType has no effect on the holder that is built.
    return createRecordHolder(viewGroup,viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast holds because createRecordHolder only ever returns WithdrawRecordHolder instances.
    bindViewHolder((WithdrawRecordActivity.WithdrawRecordHolder)viewHolder,position);
  }

  public WithdrawRecordActivity.WithdrawRecordHolder createRecordHolder(ViewGroup viewGroup, int viewType) {
    // The outer activity instance is needed to construct the inner holder class. Inflating with a
    // null parent gives the item view no layout params from a parent.
    return activity.new WithdrawRecordHolder(View.inflate(activity.getBaseContext(), R.layout.activity_withdraw_record_item,null));
  }

  public void bindViewHolder(WithdrawRecordActivity.WithdrawRecordHolder viewHolder, int position) {
    // Index position is trusted to be within records, which getItemCount guarantees.
    viewHolder.bind(activity.records.get(position));
  }

  @Override public int getItemCount() {
    // Zero rows while records is still null, that is, before any successful fetch or when the
    // response data parsed to null.
    return activity.records == null ? 0 : activity.records.size();
  }
}
