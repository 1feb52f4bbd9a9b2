/*
 * Click handler for the red envelope dialog's open button: it starts the registration screen from
 * the home activity, then dismisses the dialog.
 */
package com.vallenix.news.home;

import android.app.AlertDialog;
import android.view.View;

import com.vallenix.news.register.RegisterActivity;

class OpenEnvelopeListener implements View.OnClickListener {

    final HomeActivity activity;
    final AlertDialog dialog;

    OpenEnvelopeListener(HomeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        RegisterActivity.start(activity);
        dialog.dismiss();
    }
}
