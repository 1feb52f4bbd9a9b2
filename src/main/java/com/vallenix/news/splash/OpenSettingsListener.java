/*
 * Go-to-settings button of the permission dialog. It tries to open this app's details page in
 * system settings. If a launch throws, it falls back to the application list and then to the
 * general settings page, and toasts only when all three fail. The dialog is then dismissed if it
 * is showing, whichever launch succeeded.
 */
package com.vallenix.news.splash;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.ToastUtil;

//开启系统设置
class OpenSettingsListener implements View.OnClickListener{

    final Welcome welcome;

    OpenSettingsListener(Welcome welcome) {
        this.welcome = welcome;
    }


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onClick(View v) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI points the details page at this app's own entry.
            intent.setData(Uri.parse("package:" + AppContext.getInstance().getContext().getPackageName()));
            welcome.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
                welcome.startActivity(intent);
            } catch (Exception e1) {
                try {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    welcome.startActivity(intent);
                } catch (Exception e2) {
                    ToastUtil.show("打开系统设置页面失败");
                }
            }
        }
        if (welcome.permissionDialog!=null && welcome.permissionDialog.isShowing()) {
            welcome.permissionDialog.dismiss();
        }
    }
}
