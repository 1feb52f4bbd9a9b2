/*
 * Cancel-button listener for the activity's confirm dialog; it dismisses the dialog only when one
 * exists and is showing.
 */
package com.vallenix.news.maintab;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final MainTabActivity activity;

    DismissDialogListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
    }
}
