/*
 * Cancel-button listener for a ConfirmDialog: it only dismisses the dialog it was built with and
 * leaves the settings screen open.
 */
package com.vallenix.news.setting;

import android.view.View;

import com.example.ace.common.util.ConfirmDialog;

class DismissDialogListener implements View.OnClickListener {

	final SettingsActivity activity;
	final ConfirmDialog dialog;
	
	DismissDialogListener(SettingsActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
