/*
 * ListView adapter that renders InviteRecordActivity's records list without keeping its own copy,
 * so the activity's notifyDataSetChanged calls are what refresh it. Rows are inflated once and
 * then reused through the RecordViewHolder stored in each row's tag.
 */
package com.vallenix.news.inviteRecord;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallenix.news.R;

class InviteRecordAdapter extends BaseAdapter {
    final InviteRecordActivity activity;

    InviteRecordAdapter(InviteRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list, before the first successful load, counts as zero rows.
        return activity.records == null ? 0 : activity.records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item and id 0; getView reads the records by position itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InviteRecordActivity.RecordViewHolder itemHolder;
        // A null convertView means a new row: inflate it and create its holder, which attaches
        // itself as the tag read back in the else branch.
        if (convertView == null) {
            convertView = View.inflate(activity.getBaseContext(), R.layout.activity_invite_record_item, null);
            itemHolder = activity.new RecordViewHolder(convertView);
        } else {
            itemHolder = (InviteRecordActivity.RecordViewHolder) convertView.getTag();
        }

        itemHolder.bind(activity.records.get(position));
        return convertView;
    }
}
