/*
 * Opens the invite records screen when the title bar's right-hand button built by InviteActivity
 * is tapped. It starts the same screen as the activity's lay3 click.
 */
package com.vallenix.news.invite;

import android.content.Intent;
import android.view.View;

import com.vallenix.news.inviteRecord.InviteRecordActivity;

class InviteRecordClickListener implements View.OnClickListener {

    final InviteActivity activity;

    InviteRecordClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, InviteRecordActivity.class));
    }
}
