/*
 * Exit button of the phone-permission dialog: it dismisses the dialog if it is still showing, then
 * kills the app's own process at once instead of finishing activities.
 */
package com.vallenix.news.splash;

import android.view.View;

//立即退出App
class ExitAppListener implements View.OnClickListener {

    final Welcome welcome;
    ExitAppListener(Welcome welcome) {
        this.welcome = welcome;
    }

    @Override
    public void onClick(View v) {
        if (welcome.permissionDialog != null && welcome.permissionDialog.isShowing()) {
            welcome.permissionDialog.dismiss();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
