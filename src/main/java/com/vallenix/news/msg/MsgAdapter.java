/*
 * Puts MsgActivity's list into its RecyclerView without holding data of its own: count and items
 * are read from activity.msgList at call time. A refresh therefore needs only setMsgList followed
 * by notifyDataSetChanged. Rows are the activity's inner MsgViewHolder.
 */
package com.vallenix.news.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.news.R;

class MsgAdapter extends RecyclerView.Adapter {

    final MsgActivity activity;

    MsgAdapter(MsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((MsgActivity.MsgViewHolder)holder, position);
    }

    public MsgActivity.MsgViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item layout's root are not
        // applied from the RecyclerView.
        return activity.new MsgViewHolder(View.inflate(activity.getBaseContext(), R.layout.activity_msg_item, null));
    }

    public void bindItemHolder(MsgActivity.MsgViewHolder holder, int position) {
        holder.bindData(activity.msgList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter works before the first response arrives.
        return activity.msgList == null ? 0 : activity.msgList.size();
    }

}
