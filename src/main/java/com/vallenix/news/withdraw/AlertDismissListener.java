/*
 * Click listener for the failure dialog's button that only dismisses the dialog, leaving the
 * withdraw screen open so the user can try again.
 */
package com.vallenix.news.withdraw;

import android.app.AlertDialog;
import android.view.View;

class AlertDismissListener implements View.OnClickListener {
    final TransferOutToWXActivity activity;
    final AlertDialog dialog;

    AlertDismissListener(TransferOutToWXActivity activity, AlertDialog alert) {
        this.activity = activity;
        dialog = alert;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
