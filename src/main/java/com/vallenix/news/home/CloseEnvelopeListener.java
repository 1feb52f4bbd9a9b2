/*
 * Click handler for the red envelope dialog's close button; it only dismisses the dialog it was
 * built with.
 */
package com.vallenix.news.home;

import android.app.AlertDialog;
import android.view.View;

class CloseEnvelopeListener implements View.OnClickListener {

    final HomeActivity activity;
    final AlertDialog dialog;

    CloseEnvelopeListener(HomeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.dismiss();
    }
}
