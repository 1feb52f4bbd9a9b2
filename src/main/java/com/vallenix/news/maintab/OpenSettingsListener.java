/*
 * Confirm-button listener that opens system settings. It tries this app's details page, then the
 * application settings list, then the main settings page, and shows a toast if all three fail.
 */
package com.vallenix.news.maintab;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.ToastUtil;

class OpenSettingsListener implements View.OnClickListener {

    final MainTabActivity activity;

    OpenSettingsListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override public void onClick(View v) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI points the details page at this app.
            intent.setData(Uri.parse("package:" + AppContext.getInstance().getContext().getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                activity.startActivity(intent);
            } catch (Exception e2) {
                try {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    activity.startActivity(intent);
                } catch (Exception e3) {
                    ToastUtil.show("打开系统设置页面失败");
                }
            }
        }
        // The dialog is dismissed whichever settings page opened, and also when none did.
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
    }
}
