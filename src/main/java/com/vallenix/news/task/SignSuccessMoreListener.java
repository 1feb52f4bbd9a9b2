/*
 * Handles the btn_more button of the sign-in success dialog: a click dismisses the dialog, then
 * asks the activity to switch its host to the home tab.
 */
package com.vallenix.news.task;

import android.app.AlertDialog;
import android.view.View;

class SignSuccessMoreListener implements View.OnClickListener{

    final TaskListActivity activity;
    final AlertDialog dialog;

    SignSuccessMoreListener(TaskListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.switchToHomeTab();
    }
}
