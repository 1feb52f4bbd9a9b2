/*
 * Click handler for the red-envelope area of the invite-success dialog; like the close button, it
 * dismisses the dialog and then finishes the activity.
 */
package com.vallenix.news.inviteCode;

import android.app.AlertDialog;
import android.view.View;

class RedEnvelopeClickListener implements View.OnClickListener {
    final InviteCodeActivity activity;
    final AlertDialog dialog;

    RedEnvelopeClickListener(InviteCodeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
