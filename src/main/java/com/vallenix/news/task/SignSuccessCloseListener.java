/*
 * Close button of the sign-in success dialog: a click only dismisses the dialog and leaves the
 * activity and its tab unchanged.
 */
package com.vallenix.news.task;

import android.app.AlertDialog;
import android.view.View;

class SignSuccessCloseListener implements View.OnClickListener{

    final TaskListActivity activity;
    final AlertDialog dialog;

    SignSuccessCloseListener(TaskListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
