/*
 * Close button of the treasure success dialog: a click only dismisses the dialog, with no share
 * and no further reload.
 */
package com.vallenix.news.task;

import android.app.AlertDialog;
import android.view.View;

class TreasureCloseListener implements View.OnClickListener{

    final TaskListActivity activity;
    final AlertDialog dialog;

    TreasureCloseListener(TaskListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
