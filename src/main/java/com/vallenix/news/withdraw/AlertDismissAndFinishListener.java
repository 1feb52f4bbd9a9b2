/*
 * Click listener for the success dialog's button that dismisses the dialog and then finishes the
 * activity, so the withdraw screen closes together with it.
 */
package com.vallenix.news.withdraw;

import android.app.AlertDialog;
import android.view.View;

class AlertDismissAndFinishListener implements View.OnClickListener {
    final TransferOutToWXActivity activity;
    final AlertDialog dialog;

    AlertDismissAndFinishListener(TransferOutToWXActivity activity, AlertDialog alert) {
        this.activity = activity;
        dialog = alert;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
