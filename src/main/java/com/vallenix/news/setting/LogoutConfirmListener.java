/*
 * Confirm action of the logout dialog: it dismisses the dialog, clears the stored user info, sets
 * result code 20150929 on the settings screen and finishes it.
 */
package com.vallenix.news.setting;

import android.view.View;

import com.example.ace.common.bean.User;
import com.example.ace.common.util.ConfirmDialog;

class LogoutConfirmListener implements View.OnClickListener{
	final SettingsActivity activity;
	final ConfirmDialog dialog;
	
	LogoutConfirmListener(SettingsActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		User.clearUserInfo();
		// The result has to be set before finish for it to be delivered to the screen that started
		// this one.
		activity.setResult(20150929);
		activity.finish();
	}
}
