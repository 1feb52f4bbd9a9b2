/*
 * Click handler for the invite-success dialog's close button: it dismisses the dialog first, then
 * finishes the activity that showed it.
 */
package com.vallenix.news.inviteCode;

import android.app.AlertDialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final InviteCodeActivity activity;
    final AlertDialog dialog;

    CloseDialogClickListener(InviteCodeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
