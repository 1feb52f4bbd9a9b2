/*
 * Click handler for the success dialog's red envelope: dismisses the dialog, opens the main tab
 * screen and finishes registration so it leaves the back stack.
 */
package com.vallenix.news.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.vallenix.news.maintab.MainTabActivity;

class RegisterSuccessClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    final AlertDialog dialog;

    RegisterSuccessClickListener(RegisterActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, MainTabActivity.class));
        activity.finish();
    }
}
