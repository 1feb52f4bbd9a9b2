/*
 * Shows the activity's rules list, one row per item, reading activity.rules on every call instead
 * of keeping a copy. After setRules replaces the list, it must be notified.
 */
package com.vallenix.news.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.news.R;

class InviteRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final InviteRuleActivity activity;

    InviteRuleAdapter(InviteRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first success, counts as no rows.
        return activity.rules == null ? 0 : activity.rules.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((InviteRuleActivity.RuleViewHolder) holder, position);
    }

    public InviteRuleActivity.RuleViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The holder is an inner class of the activity, so it is created through that instance;
        // the row layout is inflated without a parent.
        return activity.new RuleViewHolder(View.inflate(activity.getBaseContext(), R.layout.activity_invite_rule_item, null));
    }

    public void bindItem(InviteRuleActivity.RuleViewHolder holder, int position) {
        holder.bind(activity.rules.get(position));
        // The first row hides its top divider while keeping its space. The else branch resets
        // recycled holders that were last used for row 0.
        if (position == 0) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

}
